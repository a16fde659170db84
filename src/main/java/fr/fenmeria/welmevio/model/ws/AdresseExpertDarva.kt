/*
 * Immutable address record of seven non-null strings, with no serialization annotations.
 */
package fr.fenmeria.welmevio.model.ws

data class AdresseExpertDarva(
    val codeTypeAdresse : String,
    val codePostal : String,
    val complementAdresse : String,
    val rue : String,
    val distributionSpecifique : String,
    val nomVille : String,
    val codePays : String

)
