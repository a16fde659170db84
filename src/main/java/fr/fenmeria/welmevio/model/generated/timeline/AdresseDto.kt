/*
 * Holds a postal address that Gson maps to and from JSON, each property bound to the snake_case
 * key in its annotation.
 */
package fr.fenmeria.welmevio.model.generated.timeline

import com.google.gson.annotations.SerializedName

/**
 * Only the type code and postal code must be passed; the other five fields default to null.
 */
data class AdresseDto(
    @SerializedName("code_type_adresse")
    val codeTypeAdresse: String,
    @SerializedName("code_postal")
    val codePostal: String,
    @SerializedName("complement_adresse")
    val complementAdresse: String? = null,
    @SerializedName("rue")
    val rue: String? = null,
    @SerializedName("distribution_specifique")
    val distributionSpecifique: String? = null,
    @SerializedName("nom_ville")
    val nomVille: String? = null,
    @SerializedName("code_pays")
    val codePays: String? = null
)
