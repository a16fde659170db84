/*
 * Gson model of one parcours type and category with its seances and outils lists; @SerializedName
 * maps the flat snake_case type and category keys onto these property names.
 */
package fr.fenmeria.welmevio.activity.universes.sante.coach.data.model

import com.google.gson.annotations.SerializedName

data class RemoteParcoursData (
    @SerializedName("parcours_type_id") val parcoursTypeId: Int,
    @SerializedName("parcours_type_name") val parcoursTypeName: String,
    @SerializedName("category_id") val categoryId: Int,
    @SerializedName("category_name") val categoryName: String,
    val seances: List<RemoteParcoursSeance>,
    val outils: List<RemoteParcoursOutil>
)
