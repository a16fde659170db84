package remote

import app.coach.model.ParcoursSummary

/**
 * Loads the summary of the programmes of one kind.
 */
interface KeySource {
    suspend fun fetch(count: Int): ParcoursSummary?
}
