/*
 * Gson model of one parcours from the server; @SerializedName maps the snake_case JSON keys onto
 * these property names.
 */
package fr.fenmeria.welmevio.activity.universes.sante.coach.data.model

import com.google.gson.annotations.SerializedName

data class RemoteParcours(
    val id: Int,
    @SerializedName("parcours_name") val name: String,
    @SerializedName("date_ajout") val date: RemoteParcoursDate,
    val params: List<RemoteParcoursParams>,
    @SerializedName("updated_date") val updatedDate: RemoteParcoursDate?,
    @SerializedName("number_of_seances") val numberOfSeances: Int?
)
