/*
 * Adapts three OptiSantis services and one CBP search wrapper to two data-source interfaces,
 * turning each response into app models through one shared ProfessionalMapper. Every method
 * catches any exception and returns null or an empty list, so callers see a failed call the same
 * as no results.
 */
package locator.mapper

import app.cbp.remote.CBPProfessionalSearchWS
import app.professional.model.CbpCategory
import app.professional.model.CbpProfessional
import app.professional.model.GeoLocation
import app.professional.model.OptiSantisProfessional
import app.professional.model.ProfessionalWorking
import optisantis.OptiSantisCategoriesRepository
import optisantis.OptiSantisDetailWs
import optisantis.OptiSantisNameWs
import datasource.CbpDataSource
import datasource.ProfessionalDetailSource

internal class ProfessionalRepository(
    private val wsSearchOptiSantis: OptiSantisCategoriesRepository,
    private val wsCBP: CBPProfessionalSearchWS,
    private val wsNameOptiSantis: OptiSantisNameWs,
    private val wsDetailOptiSantis: OptiSantisDetailWs
) : CbpDataSource, ProfessionalDetailSource {

    /**
     * One mapper per repository, used as the receiver in with(mapper) so its extension functions
     * on the response types can be called.
     */
    private val mapper = ProfessionalMapper()

    override suspend fun getProfessionalDetails(professionalId: String): ProfessionalWorking? {
        return try {
            val response = wsDetailOptiSantis.getDetails(professionalId)
            with(mapper) { response.toSchedule() }
        } catch (e: Exception) {
            null
        }
    }


    override suspend fun getAllOptiSantisProfessionalsByName(name: String, currentLocation: GeoLocation?): List<OptiSantisProfessional> {
        return try {
            // A name search has no search point, so null goes in its place while currentLocation
            // is still passed through to the mapper.
            wsNameOptiSantis.getByName(name).data.map { with(mapper) { it.toProfessional(null, currentLocation) } }
        } catch (e: Exception) {
            emptyList()
        }
    }

    override suspend fun getAllCBPProfessionals(location: GeoLocation, category: CbpCategory, geoloc: GeoLocation?, currentLocation: GeoLocation?): List<CbpProfessional> {
        return try {
            // category.code is sent as the speciality filter, while category.name is handed to the
            // mapper to label each result.
            val response = wsCBP.searchCbpProfessional(location, category.code, geoloc)
            with(mapper) { response.professionals.map { it.toCbpProfessional(category.name,currentLocation) } }
        } catch (e: Exception) {
            emptyList()
        }
    }

    override suspend fun getAllOptiSantisProfessionals(location: GeoLocation, category: String, currentLocation: GeoLocation?): List<OptiSantisProfessional> {
        return try {
            // Unlike the name search, the search location is passed to the mapper along with
            // currentLocation.
            wsSearchOptiSantis.search(location, category).data.map { with(mapper) { it.toProfessional(location, currentLocation) } }
        } catch (e: Exception) {
            emptyList()
        }
    }
}
