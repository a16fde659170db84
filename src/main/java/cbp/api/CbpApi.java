package cbp.api;

import fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.cbp.remote.model.response.RemoteCBPCategoryResponse;
import fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.cbp.remote.model.response.RemoteCBPProfessionalResponse;

import ib.GET;
import ib.Query;

import x8.Continuation;

/**
 * Both searches call the same endpoint and differ only in their query parameters. The result
 * arrives through the continuation argument.
 */
public interface CbpApi {

  /**
   * Searches around a single center point, with the radius sent as prec_m.
   */
  @GET("api/cbp/search")
  Object searchProfessionalsNearby(@Query("lat_m")  double latitude,
                                   @Query("lon_m") double longitude,
                                   @Query("resmed") String speciality,
                                   @Query("prec_m") int radius,
                                   @Query("n") Integer number,
                                   Continuation<? super RemoteCBPProfessionalResponse> callback);

  /**
   * Searches inside a box given by two corner coordinates instead of a center. It also sends the
   * radius and count.
   */
  @GET("api/cbp/search")
  Object searchProfessionalsInArea(@Query("lat_s_no") double latitude,
                                   @Query("lon_s_no") double longitude,
                                   @Query("lat_s_se") double latitude2,
                                   @Query("lon_s_se") double longitude2,
                                   @Query("resmed") String speciality,
                                   @Query("prec_m") int radius,
                                   @Query("n") Integer number,
                                   Continuation<? super RemoteCBPProfessionalResponse> callback);

  @GET("api/cbp/categories")
  Object getCategories(Continuation<? super RemoteCBPCategoryResponse> callback);

}
