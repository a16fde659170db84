/*
 * Holds a session's description and image, nested as params inside RemoteParcoursSeance.
 */
package fr.fenmeria.welmevio.activity.universes.sante.coach.data.model

data class RemoteParcoursSeanceParams(
    val description: String,
    val image: String
)
