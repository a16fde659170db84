/*
 * Holds an external identifier and its addresses, bound by Gson from id_externe and adresses.
 */
package fr.fenmeria.welmevio.model.generated.timeline

import com.google.gson.annotations.SerializedName

data class UniteGestionDallalioDto(
    @SerializedName("id_externe") val idExterne: String,
    @SerializedName("adresses") val adresses: List<AdresseDto>,
)
