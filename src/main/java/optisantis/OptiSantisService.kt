package optisantis

import fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.optisantis.model.response.RemoteOptiSantisCategoryResponse

/** Source of the OptiSantis categories (the OptiSantis side of RemoteCbpCategoryDataSource). */
internal interface OptiSantisService {
    suspend fun fetchCategory(): RemoteOptiSantisCategoryResponse
}
