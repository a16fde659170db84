package fr.fenmeria.welmevio.network;

import android.content.Context;

import fr.fenmeria.welmevio.utils.AppPreferences;

/**
 * Retrofit client for XMLApiService, built with the first BaseClient argument set to TRUE.
 */
public class XMLRestClient extends BaseClient {
    private XMLApiService apiService;

    public XMLRestClient(Context context) {
        // The base URL comes from preferences at construction; the context parameter is not read
        // here.
        super(Boolean.TRUE, AppPreferences.getInstance().getPckUrl());
        apiService = getRetrofit().create(XMLApiService.class);
    }

    public XMLApiService getApiService() {
        return apiService;
    }
}
