/*
 * Builds display and lookup strings from an InfosGarage. Each method drops null or empty parts
 * before joining, so no blank line or dangling separator appears.
 */
package fr.fenmeria.welmevio.model.ws;

import app.util.StringUtilsKt;

import android.text.SpannableString;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

public final class InfosGarageKt {
    /**
     * Builds up to three lines: the garage name in upper case, the address and the complement,
     * then the postal code and city on one line. For example, name "Garage Dupont", address "1 rue
     * X", no complement, postal code "75001" and city "Paris" give "GARAGE DUPONT\n1 rue X\n75001
     * Paris".
     */
    public static final String getDisplayedAdresse(InfosGarage infosGarage) {
        String nomGarageMajuscule;
        String nomGarage = infosGarage.getNomGarage();
        if (nomGarage != null) {
            // Upper-casing follows the device's default locale, so the same name can come out
            // differently on devices with different locales.
            Locale locale = Locale.getDefault();
            nomGarageMajuscule = nomGarage.toUpperCase(locale);
        } else {
            nomGarageMajuscule = null;
        }
        // null parts are skipped, empty ones are filtered out
        Collection<String> lignesAdresse = new ArrayList<>();
        for (String ligne : new String[]{nomGarageMajuscule, infosGarage.getAdresse(), infosGarage.getAdresseComplementaire()}) {
            if (ligne != null && ligne.length() > 0) {
                lignesAdresse.add(ligne);
            }
        }
        String adresse = String.join("\n", lignesAdresse);
        Collection<String> partiesVille = new ArrayList<>();
        for (String partie : new String[]{infosGarage.getCodePostal(), infosGarage.getVille()}) {
            if (partie != null && partie.length() > 0) {
                partiesVille.add(partie);
            }
        }
        // String.join returns "" for an empty collection, so adresse and ligneVille are never
        // null, which lets the next loop call length() without a null check.
        String ligneVille = String.join(" ", partiesVille);
        Collection<String> lignes = new ArrayList<>();
        for (String ligne : new String[]{adresse, ligneVille}) {
            if (ligne.length() > 0) {
                lignes.add(ligne);
            }
        }
        return String.join("\n", lignes);
    }

    /**
     * Formats the phone number and underlines it, and returns an empty SpannableString when the
     * number is missing or formatPhoneNumber returns null, so callers never receive null.
     */
    public static final SpannableString getDisplayedPhoneNumber(InfosGarage infosGarage) {
        SpannableString spannableString = null;
        String telephone = infosGarage.getTelephone();
        if (telephone != null) {
            String formatPhoneNumber = StringUtilsKt.formatPhoneNumber(telephone);
            if (formatPhoneNumber != null) {
                spannableString = StringUtilsKt.underline(formatPhoneNumber);
            }
        }
        return spannableString != null ? spannableString : new SpannableString("");
    }

    /**
     * Joins the original-case name, the two address parts, the postal code and the city with "+".
     * For example, "Garage", "1 rue X", null, "75001", "Paris" become "Garage+1 rue
     * X+75001+Paris". Spaces inside parts are kept as they are.
     */
    public static final String getGeolocAdresse(InfosGarage infosGarage) {
        // null parts are skipped, empty ones are filtered out
        Collection<String> parties = new ArrayList<>();
        for (String partie : new String[]{infosGarage.getNomGarage(), infosGarage.getAdresse(), infosGarage.getAdresseComplementaire(), infosGarage.getCodePostal(), infosGarage.getVille()}) {
            if (partie != null && partie.length() > 0) {
                parties.add(partie);
            }
        }
        return String.join("+", parties);
    }
}
