/*
 * A named category holding its parcours; the list may be null.
 */
package fr.fenmeria.welmevio.activity.universes.sante.coach.data.model

data class RemoteParcoursCategorie(
    val id: Int,
    val name: String,
    val parcours: List<RemoteParcours>?
)
