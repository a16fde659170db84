/*
 * Adapts the CbpDataSource to the DetailFetcher interface. fetchDetail passes the id and the
 * coroutine continuation straight to getProfessionalDetails and returns that call's result
 * unchanged, so the data source does all the loading.
 */
package domain.category;

import app.data.fetch.DetailFetcher;
import kotlin.coroutines.Continuation;
import app.professional.model.ProfessionalWorking;
import datasource.CbpDataSource;

public final class ProfessionalDetailImpl implements DetailFetcher {
    private final CbpDataSource repository;

    public ProfessionalDetailImpl(CbpDataSource optiSantisProfessionalRepository) {
        this.repository = optiSantisProfessionalRepository;
    }

    @Override
    public Object fetchDetail(String id, Continuation<? super ProfessionalWorking> continuation) {
        return this.repository.getProfessionalDetails(id, continuation);
    }
}
