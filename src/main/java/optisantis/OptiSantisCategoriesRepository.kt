/*
 * Turns a point and a category into one search request to the OptiSantis directory and returns the
 * server's response unchanged.
 */
package optisantis

import app.professional.model.GeoLocation
import fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.optisantis.model.param.OptiSantisSearchParam
import fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.optisantis.model.response.RemoteOptiSantisProfessionalResponse
import optisantis.api.OptiSantisCategoriesWs

/** Searches the OptiSantis professionals of one category around [GeoLocation] (its radius is sent too). */
internal class OptiSantisCategoriesRepository(private val service: OptiSantisCategoriesWs) {
    /**
     * Latitude, longitude and radius all come from the location, and maxResponse is left null, so
     * the request names no result count.
     */
    suspend fun search(location: GeoLocation, category: String): RemoteOptiSantisProfessionalResponse =
        service.searchProfessionals(
            OptiSantisSearchParam(
                categoryId = category,
                lat = location.latitude,
                long = location.longitude,
                radius = location.radius,
                maxResponse = null
            )
        )
}
