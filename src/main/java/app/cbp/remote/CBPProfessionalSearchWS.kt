/*
 * Runs a CbpApi professional search, choosing an area query when a second point is supplied and a
 * nearby query otherwise. Both branches request a limit of 10 and page 5.
 */
package app.cbp.remote

import app.professional.model.GeoLocation
import cbp.api.CbpApi
import fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.cbp.remote.model.response.RemoteCBPProfessionalResponse

internal class CBPProfessionalSearchWS(private val service: CbpApi) {
    // Searches the bounding area when a second point is given, falling back to a nearby search otherwise
    suspend fun searchCbpProfessional(
        location: GeoLocation,
        speciality: String?,
        geoloc: GeoLocation?
    ): RemoteCBPProfessionalResponse = geoloc?.let {
        // location fills lat/long and geoloc fills maxLat/maxLong, so the two points together
        // define the searched area.
        service.searchProfessionalsInArea(
            lat = location.latitude,
            long = location.longitude,
            maxLat = it.latitude,
            maxLong = it.longitude,
            speciality = speciality,
            limit = 10,
            page = 5
        )
    } ?: service.searchProfessionalsNearby(location.latitude, location.longitude, speciality, 10, 5)

    internal companion object
}
