/*
 * A named top-level entry holding its list of categories.
 */
package fr.fenmeria.welmevio.activity.universes.sante.coach.data.model

data class RemoteParcoursCategorieData(
    val id: Int,
    val name: String,
    val categories: List<RemoteParcoursCategorie>
)
