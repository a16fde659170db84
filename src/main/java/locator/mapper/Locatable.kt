package locator.mapper

import app.professional.model.GeoLocation

/** A service item that has a position on the map. */
interface Locatable {
    fun getLocation(): GeoLocation
}
