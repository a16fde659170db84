/*
 * Summarizes a parcours by id, name, external id and category list, without SerializedName
 * renaming.
 */
package fr.fenmeria.welmevio.activity.universes.sante.coach.data.model

data class RemoteParcoursSummary(
    val id: Int,
    val name: String,
    val externalId: Int,
    val categories: List<RemoteParcoursCategorie>
)
