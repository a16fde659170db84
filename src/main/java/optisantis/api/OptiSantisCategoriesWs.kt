package optisantis.api

import fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.optisantis.model.param.OptiSantisSearchParam
import fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.optisantis.model.response.RemoteOptiSantisCategoryResponse
import fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.optisantis.model.response.RemoteOptiSantisDetailsResponse
import fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.optisantis.model.response.RemoteOptiSantisProfessionalResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * OptiSantis care-professional directory, reached through the session Retrofit (same backend as
 * the OptiSantis programmes of parcours.ParcoursApi).
 */
internal interface OptiSantisCategoriesWs {

    @GET("api/st/optisantis/categories")
    suspend fun getCategories(): RemoteOptiSantisCategoryResponse

    /** Professionals of one category around a point (category, lat, long, radius, number). */
    @POST("api/st/optisantis/professionals/search")
    suspend fun searchProfessionals(@Body param: OptiSantisSearchParam): RemoteOptiSantisProfessionalResponse

    /** Professionals whose name contains [name]. */
    @GET("api/st/optisantis/professionals")
    suspend fun searchProfessionalsByName(@Query("name") name: String): RemoteOptiSantisProfessionalResponse

    /** Opening hours of one professional. */
    @GET("api/st/optisantis/professionals/{id}/details")
    suspend fun getProfessionalDetails(@Path("id") id: String): RemoteOptiSantisDetailsResponse
}
