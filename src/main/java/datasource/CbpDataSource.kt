package datasource

import app.professional.model.GeoLocation
import app.professional.model.OptiSantisProfessional
import app.professional.model.ProfessionalWorking

/**
 * OptiSantis professionals: search by category around a point, search by name, and the opening
 * hours of one professional. Implemented by locator.mapper.ProfessionalRepository.
 */
interface CbpDataSource {
    suspend fun getProfessionalDetails(professionalId: String): ProfessionalWorking?

    suspend fun getAllOptiSantisProfessionalsByName(name: String, currentLocation: GeoLocation?): List<OptiSantisProfessional>

    suspend fun getAllOptiSantisProfessionals(location: GeoLocation, category: String, currentLocation: GeoLocation?): List<OptiSantisProfessional>
}
