package remote

import app.coach.model.ParcoursSeance

/**
 * Loads one ParcoursSeance by its id.
 */
interface ItemSource {
    suspend fun fetch(page: Int): ParcoursSeance?
}
