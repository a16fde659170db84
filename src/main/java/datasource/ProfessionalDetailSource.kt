package datasource

import app.professional.model.CbpCategory
import app.professional.model.CbpProfessional
import app.professional.model.GeoLocation

/**
 * CBP professionals of one category, around [location] or, when [geoloc] is given, inside the box
 * from [location] (north-west) to [geoloc] (south-east). Implemented by
 * locator.mapper.ProfessionalRepository.
 */
interface ProfessionalDetailSource {
    suspend fun getAllCBPProfessionals(location: GeoLocation, category: CbpCategory, geoloc: GeoLocation?, currentLocation: GeoLocation?): List<CbpProfessional>
}
