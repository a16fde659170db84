/*
 * Gson-mapped JSON record of a mission sending whose identifier, label, date and piece count are
 * all optional strings defaulting to null.
 */
package fr.fenmeria.welmevio.model.generated.timeline

import com.google.gson.annotations.SerializedName

data class DocumentDto(
    @SerializedName("identifiant_mission")
    val identifiantMission: String? = null,
    @SerializedName("libelle_envoi")
    val libelleEnvoi: String? = null,
    @SerializedName("date_envoi")
    val dateEnvoi: String? = null,
    @SerializedName("nombre_pieces")
    val nombrePieces: String? = null
)
