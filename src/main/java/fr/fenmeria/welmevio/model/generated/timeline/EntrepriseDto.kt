/*
 * Gson-mapped JSON wrapper for a single required phone number string.
 */
package fr.fenmeria.welmevio.model.generated.timeline

import com.google.gson.annotations.SerializedName

data class EntrepriseDto(
    @SerializedName("numero_telephone")
    val numeroTelephone: String
)
