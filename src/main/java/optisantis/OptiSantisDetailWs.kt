/*
 * Passes a professional's id straight to the directory's details call and returns that response as
 * it is.
 */
package optisantis

import fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.optisantis.model.response.RemoteOptiSantisDetailsResponse
import optisantis.api.OptiSantisCategoriesWs

internal class OptiSantisDetailWs(private val service: OptiSantisCategoriesWs) {
    suspend fun getDetails(id: String): RemoteOptiSantisDetailsResponse =
        service.getProfessionalDetails(id)
}
