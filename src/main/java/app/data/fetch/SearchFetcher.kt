package app.data.fetch

import app.professional.model.GeoLocation
import app.professional.model.OptiSantisProfessional

/**
 * Searches professionals by text query near a location.
 */
interface SearchFetcher {
    suspend fun fetchBySearch(query: String, fromLocation: GeoLocation?): List<OptiSantisProfessional>
}
