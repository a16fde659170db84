/*
 * Builds display text from a RisqueHabitation: a one-line address joined with a caller-chosen
 * separator, a string resource chosen by room count, a label for the dwelling type code, and a
 * capitalized residence label. The string functions return "" rather than null when data is
 * missing.
 */
package app.format;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.model.ws.RisqueHabitation;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class HabitationAddressKt {
    public static final String formatAddress(RisqueHabitation $this$formatAddress, String separator) {
        String streetNumber;
        Intrinsics.checkNotNullParameter($this$formatAddress, "<this>");
        Intrinsics.checkNotNullParameter(separator, "separator");
        streetNumber = $this$formatAddress.getLiAdrCpltRsk();
        // A null or empty complement becomes "", so the concatenations below never insert the text
        // null for it.
        boolean isEmpty = streetNumber == null || streetNumber.length() == 0;
        streetNumber = isEmpty ? "" : $this$formatAddress.getLiAdrCpltRsk();
        Intrinsics.checkNotNull((Object)streetNumber);
        String city = $this$formatAddress.getCodePostal();
        if (city == null) {
            city = "";
        }
        String commune = $this$formatAddress.getLiComuRsk();
        // Postal code and commune are joined by one space only when both are present. "75001" and
        // "Paris" give "75001 Paris", and a lone commune gives "Paris".
        if (commune != null) {
            if (city.length() > 0) {
                city = city + ' ';
            }
            city = city + commune;
        }
        String street = $this$formatAddress.getLiRueRsk();
        // A null street adds nothing. Otherwise the street is prefixed by the separator only when
        // a complement precedes it.
        String streetLine = street == null ? "" : HabitationAddressKt.joinNonEmpty(separator, street, streetNumber);
        String firstLine = streetNumber + streetLine;
        // With complement "12", street "rue X", city "75001 Paris" and separator ", ", streetLine
        // is ", rue X", firstLine is "12, rue X" and the result is "12, rue X, 75001 Paris". With
        // nothing before it, the city is appended without a separator.
        return firstLine + HabitationAddressKt.joinNonEmpty(separator, city, firstLine);
    }

    // Empty value gives "", otherwise the value, prefixed with the separator when the preceding text is not empty.
    private static final String joinNonEmpty(String separator, String left, String right) {
        String result;
        if (left.length() > 0) {
            result = right.length() > 0 ? separator + left : left;
        } else {
            result = "";
        }
        return result;
    }

    public static final int pieceLabelRes(RisqueHabitation $this$pieceLabelRes) {
        Intrinsics.checkNotNullParameter($this$pieceLabelRes, "<this>");
        // More than one room selects the plural resource. One, zero or a negative count selects
        // the single form.
        return $this$pieceLabelRes.getNbPieces() > 1 ? R.string.fragment_timeline_adresse_habitation_type
                : R.string.fragment_timeline_adresse_habitation_type_single;
    }

    public static final String typeLabel(RisqueHabitation $this$typeLabel) {
        Intrinsics.checkNotNullParameter($this$typeLabel, "<this>");
        String typeHabitation = $this$typeLabel.getTypeHabitation();
        // Only the codes "M" and "A" are recognised. Null or any other code gives "".
        return Intrinsics.areEqual(typeHabitation, "M") ? "Maison" : (Intrinsics.areEqual(typeHabitation, "A") ? "Appartement" : "");
    }

    public static final String residenceLabel(RisqueHabitation $this$residenceLabel) {
        Intrinsics.checkNotNullParameter($this$residenceLabel, "<this>");
        String libelle = $this$residenceLabel.getLibelleTypeResidence();
        String result = "";
        if (libelle != null) {
            // The no-argument toLowerCase uses the default locale. A null result from capitalize falls
            // back to "".
            String lower = libelle.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lower, "this as java.lang.String).toLowerCase()");
            String formatted = StringsKt.capitalize(lower);
            if (formatted != null) {
                result = formatted;
            }
        }
        return result;
    }
}
