package remote

import app.coach.model.ParcoursData

/**
 * Loads one programme (ParcoursData) by its id.
 */
interface ProfessionalSource {
    suspend fun fetch(key: Int): ParcoursData?
}
