package fr.fenmeria.welmevio.activity.universes.sante.coach.data.model.response

import fr.fenmeria.welmevio.activity.universes.sante.coach.data.model.RemoteParcoursSummary

/**
 * Réponse brute.
 */
data class RemoteParcoursSummaryResponse(
    val status: String,
    val code: Int,
    val message: String,
    val data: List<RemoteParcoursSummary>
)
