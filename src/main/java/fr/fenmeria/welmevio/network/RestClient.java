/*
 * Retrofit client that creates the ApiService proxy over the base URL stored in preferences.
 */
package fr.fenmeria.welmevio.network;

import fr.fenmeria.welmevio.utils.AppPreferences;

public class RestClient extends BaseClient {

    private ApiService apiService;

    public RestClient() {
        // The URL is read only once, at construction, so a changed preference needs a new client.
        super(Boolean.FALSE, AppPreferences.getInstance().getPckUrl());
        apiService = getRetrofit().create(ApiService.class);
    }

    public ApiService getApiService() {
        return apiService;
    }
}
