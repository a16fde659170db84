/*
 * Wraps the declarations array of a JSON response so Gson decodes it as a list.
 */
package fr.fenmeria.welmevio.model.ws.declaration

import com.google.gson.annotations.SerializedName

data class DeclarationListDto(
    @SerializedName("declarations")
    val declarations: List<DeclarationDto>
)
