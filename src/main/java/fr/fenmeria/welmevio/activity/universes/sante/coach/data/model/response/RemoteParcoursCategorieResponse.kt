package fr.fenmeria.welmevio.activity.universes.sante.coach.data.model.response

import fr.fenmeria.welmevio.activity.universes.sante.coach.data.model.RemoteParcoursCategorieData

/**
 * Réponse brute.
 */
data class RemoteParcoursCategorieResponse(
    val status: String,
    val code: Int,
    val message: String,
    val data: List<RemoteParcoursCategorieData>
)
