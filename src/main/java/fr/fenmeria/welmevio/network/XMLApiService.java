/*
 * Retrofit declarations for the same "api/glaciers" GET endpoint, with results read into
 * Recherche. Both calls send an Authorization header and a custom SSO header, and they differ only
 * in the search key. One searches by postal code (CP) and the other by coordinates (LAT, LON).
 */
package fr.fenmeria.welmevio.network;

import retrofit2.Call;

import fr.fenmeria.welmevio.model.assercar.Recherche;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface XMLApiService {

    @GET("api/glaciers")
    Call<Recherche> glaciers(
            @Header("Authorization") String token,
            @Header("X-Fenmeria-Header") String sso,
            @Query("CP") String codePostal
    );

    @GET("api/glaciers")
    Call<Recherche> glaciersGps(
            @Header("Authorization") String token,
            @Header("X-Fenmeria-Header") String sso,
            @Query("LAT") double latitude,
            @Query("LON") double longitude
    );
}
