/*
 * Adapts OptiSantisCategoriesWs to OptiSantisService: fetchCategory suspends and returns what
 * getCategories returns, with no mapping or error handling.
 */
package app.optisantis.remote

import fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.optisantis.model.response.RemoteOptiSantisCategoryResponse
import optisantis.OptiSantisService
import optisantis.api.OptiSantisCategoriesWs

internal class OptiSantisCategoriesWsImpl(private val service: OptiSantisCategoriesWs) : OptiSantisService {
    override suspend fun fetchCategory(): RemoteOptiSantisCategoryResponse = service.getCategories()
}
