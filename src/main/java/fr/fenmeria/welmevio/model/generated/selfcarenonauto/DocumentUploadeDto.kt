/*
 * One sent-documents record read from JSON; every field is a nullable String defaulting to null,
 * so nombre_pieces must be parsed before use as a count.
 */
package fr.fenmeria.welmevio.model.generated.selfcarenonauto

import com.google.gson.annotations.SerializedName

data class DocumentUploadeDto(
    @SerializedName("identifiant_mission") val identifiantMission: String? = null,
    @SerializedName("libelle_envoi") val libelleEnvoi: String? = null,
    @SerializedName("date_envoi") val dateEnvoi: String? = null,
    @SerializedName("nombre_pieces") val nombrePieces: String? = null
)
