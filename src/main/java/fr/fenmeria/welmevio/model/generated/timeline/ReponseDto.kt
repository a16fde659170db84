/*
 * Holds an optional JSON code and message, both null by default.
 */
package fr.fenmeria.welmevio.model.generated.timeline

import com.google.gson.annotations.SerializedName

data class ReponseDto(
    @SerializedName("code") 
    val code: String? = null,
    @SerializedName("message") 
    val message: String? = null
)
