/*
 * Joins street and address complement with a space, then " - ", postal code and city name; a null
 * part appears as the text "null".
 */
package app.claim;

import fr.fenmeria.welmevio.model.ws.AdresseExpertDarva;

import kotlin.jvm.internal.Intrinsics;

public final class AddressFormatKt {
    public static final String formatAddress(AdresseExpertDarva adresseExpertDarva) {
        Intrinsics.checkNotNullParameter(adresseExpertDarva, "<this>");
        return adresseExpertDarva.getRue() + " " + adresseExpertDarva.getComplementAdresse() + " - " + adresseExpertDarva.getCodePostal() + " " + adresseExpertDarva.getNomVille();
    }
}
