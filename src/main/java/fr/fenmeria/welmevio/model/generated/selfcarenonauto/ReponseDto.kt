/*
 * Reply made of a code and a message; both are nullable and default to null.
 */
package fr.fenmeria.welmevio.model.generated.selfcarenonauto

import com.google.gson.annotations.SerializedName

data class ReponseDto(
    @SerializedName("code") val code: String? = null,
    @SerializedName("message") val message: String? = null
)
