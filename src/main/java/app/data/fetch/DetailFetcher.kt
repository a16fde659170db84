package app.data.fetch

import app.professional.model.ProfessionalWorking

/**
 * Loads the working hours of one professional by id; null when they could not be loaded.
 */
interface DetailFetcher {
    suspend fun fetchDetail(id: String): ProfessionalWorking?
}
