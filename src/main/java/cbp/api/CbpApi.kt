/*
 * Declares the Retrofit calls that search for professionals and list their categories. Both
 * searches are suspending GETs on one path, told apart only by the coordinate parameters they
 * send.
 */
package cbp.api

import fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.cbp.remote.model.response.RemoteCBPCategoryResponse
import fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.cbp.remote.model.response.RemoteCBPProfessionalResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Both searches call the same endpoint and differ only in their query parameters.
 */
internal interface CbpApi {
    /**
     * Searches around one point; a null speciality or page is left out of the query.
     */
    @GET("api/cbp/search")
    suspend fun searchProfessionalsNearby(
        @Query("lat_m") lat: Double,
        @Query("lon_m") long: Double,
        @Query("resmed") speciality: String?,
        @Query("prec_m") limit: Int,
        @Query("n") page: Int?
    ): RemoteCBPProfessionalResponse

    /**
     * Searches a box bounded by two corner points, with the same optional filters.
     */
    @GET("api/cbp/search")
    suspend fun searchProfessionalsInArea(
        @Query("lat_s_no") lat: Double,
        @Query("lon_s_no") long: Double,
        @Query("lat_s_se") maxLat: Double,
        @Query("lon_s_se") maxLong: Double,
        @Query("resmed") speciality: String?,
        @Query("prec_m") limit: Int,
        @Query("n") page: Int?
    ): RemoteCBPProfessionalResponse

    @GET("api/cbp/categories")
    suspend fun getCategories(): RemoteCBPCategoryResponse
}
