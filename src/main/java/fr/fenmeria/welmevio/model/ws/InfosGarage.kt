/*
 * Read-only nullable strings for a garage's name, address lines, city, postal code and phone.
 */
package fr.fenmeria.welmevio.model.ws

data class InfosGarage(
    val nomGarage: String?,
    val adresse: String?,
    val adresseComplementaire: String?,
    val ville: String?,
    val codePostal: String?,
    val telephone: String?
)
