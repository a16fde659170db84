package app.data.fetch

import app.professional.model.CbpCategory
import app.professional.model.CbpProfessional
import app.professional.model.CurrentMapPoints
import app.professional.model.GeoLocation

/**
 * Loads professionals filtered by flag, map points, category and location.
 */
interface FilteredFetcher {
    suspend fun fetchFiltered(
        isFiltered: Boolean,
        currentMapPoint: CurrentMapPoints,
        category: CbpCategory,
        fromLocation: GeoLocation?
    ): List<CbpProfessional>
}
