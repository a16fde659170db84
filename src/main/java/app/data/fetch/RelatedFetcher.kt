/*
 * Suspending lookup of OptiSantis professionals by address and category id; the current map point
 * may be null.
 */
package app.data.fetch

import app.professional.model.GeoLocation
import app.professional.model.OptiSantisProfessional

interface RelatedFetcher {
    suspend fun fetchRelated(
        address: GeoLocation,
        categoryId: String,
        currentMapPoint: GeoLocation?
    ): List<OptiSantisProfessional>
}
