/*
 * Request body carrying the documents list, each entry a DocumentDto.
 */
package fr.fenmeria.welmevio.model.generated.selfcarenonauto

import com.google.gson.annotations.SerializedName

data class EnvoiDocumentsExpertRequest(
    @SerializedName("documents") val documents: List<DocumentDto>? = null
)
