/*
 * Models one session with its added date, params, type id and name. SerializedName renames the
 * snake_case keys. Content, parcoursId and parcoursName are nullable, so a session can exist
 * without parcours data.
 */
package fr.fenmeria.welmevio.activity.universes.sante.coach.data.model

import com.google.gson.annotations.SerializedName

data class RemoteParcoursSeance(
    val id: Int,
    @SerializedName("date_ajout")
    val date: RemoteParcoursDate,
    val params: RemoteParcoursSeanceParams,
    @SerializedName("seance_type_id")
    val seanceTypeId: Int,
    @SerializedName("seance_name")
    val seanceName: String,
    val content: String?,
    @SerializedName("parcours_id")
    val parcoursId: Int?,
    @SerializedName("parcours_name")
    val parcoursName: String?
)
