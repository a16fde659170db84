/*
 * A named outil with its single parameters object.
 */
package fr.fenmeria.welmevio.activity.universes.sante.coach.data.model

data class RemoteParcoursOutil(
    val id: Int,
    val name: String,
    val params: RemoteParcoursOutilParams
)
