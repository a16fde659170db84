/*
 * Joins an Adresse's street line, address complement, postal code and town into one line, e.g. "12
 * rue X", "Bât B", "75001", "Paris" gives "12 rue X Bât B - 75001 Paris".
 */
package app.address;

import fr.fenmeria.welmevio.model.ws.Adresse;

import kotlin.jvm.internal.Intrinsics;

public final class AddressFormatKt {

  public static final String formatAddress(Adresse adresse) {

    Intrinsics.checkNotNullParameter(adresse, "<this>");

    StringBuilder sb = new StringBuilder();

    sb.append(adresse.getNumeroNomRue());
    sb.append(" ");
    sb.append(adresse.getComplementAdresse());
    sb.append(" - ");
    sb.append(adresse.getCodePostal());
    sb.append(" ");
    sb.append(adresse.getNomCommune());

    return sb.toString();
  }

}
