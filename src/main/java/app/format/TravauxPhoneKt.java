/*
 * Formats the travaux service phone number for display and returns "" when there is none.
 */
package app.format;

import app.util.StringUtilsKt;

import fr.fenmeria.welmevio.model.ws.ServiceTravaux;

import kotlin.jvm.internal.Intrinsics;

public final class TravauxPhoneKt {
    public static final String formatTravauxPhone(ServiceTravaux $this$formatTravauxPhone) {
        Intrinsics.checkNotNullParameter($this$formatTravauxPhone, "<this>");
        CharSequence charSequence = $this$formatTravauxPhone.getNumeroTelServiceTravaux();
        String result;
        if (charSequence == null || charSequence.length() == 0) {
            result = "";
        } else {
            String phone = $this$formatTravauxPhone.getNumeroTelServiceTravaux();
            // A non-empty number goes through StringUtilsKt.formatPhoneNumber and always gets a
            // trailing asterisk.
            result = (phone == null ? null : StringUtilsKt.formatPhoneNumber(phone)) + "*";
        }
        return result;
    }
}
