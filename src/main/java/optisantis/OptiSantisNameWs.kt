/*
 * Forwards a name to the directory's name search, sent as its name query parameter, and returns
 * the response as it is.
 */
package optisantis

import fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.optisantis.model.response.RemoteOptiSantisProfessionalResponse
import optisantis.api.OptiSantisCategoriesWs

internal class OptiSantisNameWs(private val service: OptiSantisCategoriesWs) {
    suspend fun getByName(name: String): RemoteOptiSantisProfessionalResponse =
        service.searchProfessionalsByName(name)
}
