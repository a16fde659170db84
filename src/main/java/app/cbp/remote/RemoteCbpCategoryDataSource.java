package app.cbp.remote;

import fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.cbp.remote.model.response.RemoteCBPCategoryResponse;

import cbp.api.CbpApi;

import x8.d_2;

public final class RemoteCbpCategoryDataSource {

    private final CbpApi service;

    public RemoteCbpCategoryDataSource(CbpApi service) {
        this.service = service;
    }

    /**
     * Returns whatever getCategories returns for cont; no mapping or error handling happens here.
     */
    public final Object fetchCategory(d_2<? super RemoteCBPCategoryResponse> cont) {
        return service.getCategories(cont);
    }

}
