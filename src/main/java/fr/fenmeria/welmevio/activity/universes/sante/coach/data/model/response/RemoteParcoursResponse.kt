package fr.fenmeria.welmevio.activity.universes.sante.coach.data.model.response

import fr.fenmeria.welmevio.activity.universes.sante.coach.data.model.RemoteParcoursData

/**
 * Réponse brute.
 */
data class RemoteParcoursResponse(
    val status: String,
    val code: Int,
    val message: String,
    val data: RemoteParcoursData
)
