/*
 * Wraps the envois_documents list of DocumentUploadeDto records; the list itself may be null.
 */
package fr.fenmeria.welmevio.model.generated.selfcarenonauto

import com.google.gson.annotations.SerializedName

data class DocumentsUploadesDto(
    @SerializedName("envois_documents") val envoisDocuments: List<DocumentUploadeDto>? = null
)
