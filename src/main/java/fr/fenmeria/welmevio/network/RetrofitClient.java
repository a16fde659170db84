/*
 * Retrofit client that creates both ApiService and DallalioApi proxies from one Retrofit instance.
 */
package fr.fenmeria.welmevio.network;

import fr.fenmeria.welmevio.utils.AppPreferences;

import app.sinister.api.DallalioApi;

public class RetrofitClient extends BaseClient {

    private ApiService apiService;
    private DallalioApi dossierDallalioService;

    public RetrofitClient() {
        // The base URL is taken from preferences at construction time.
        super(Boolean.FALSE, AppPreferences.getInstance().getPckUrl());
        apiService = getRetrofit().create(ApiService.class);
        // Both services share the same base URL and Retrofit setup.
        dossierDallalioService = getRetrofit().create(DallalioApi.class);
    }

    public ApiService getApiService() {
        return apiService;
    }

    public DallalioApi getDossierDallalioService() {
        return dossierDallalioService;
    }
}
