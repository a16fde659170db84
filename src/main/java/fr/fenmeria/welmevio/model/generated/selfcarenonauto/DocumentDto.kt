/*
 * One JSON document entry: titre, fichier and type_mime must be non-null, while categorie defaults
 * to null.
 */
package fr.fenmeria.welmevio.model.generated.selfcarenonauto

import com.google.gson.annotations.SerializedName

data class DocumentDto(
    @SerializedName("titre") val titre: String,
    @SerializedName("fichier") val fichier: String,
    @SerializedName("type_mime") val typeMime: String,
    @SerializedName("categorie") val categorie: String? = null
)
