package fr.fenmeria.welmevio.activity.universes.sante.coach.data.model.response

import fr.fenmeria.welmevio.activity.universes.sante.coach.data.model.RemoteParcoursSeance

/**
 * Réponse brute.
 */
data class RemoteParcoursSeanceResponse(
    val status: String,
    val code: Int,
    val message: String,
    val data: RemoteParcoursSeance
)
