package app.cbp.remote

import cbp.api.CbpApi
import fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.cbp.remote.model.response.RemoteCBPCategoryResponse

/**
 * Remote source of the CBP categories: one call to CbpApi.getCategories.
 */
internal class RemoteCbpCategoryDataSource(private val service: CbpApi) {
    suspend fun fetchCategory(): RemoteCBPCategoryResponse = service.getCategories()
}
