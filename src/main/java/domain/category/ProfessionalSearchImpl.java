/*
 * Adapts the CbpDataSource to the SearchFetcher interface. fetchBySearch forwards the location
 * string, the GeoLocation and the continuation to getAllOptiSantisProfessionalsByName and returns
 * that call's result unchanged. The data source therefore decides both the list of professionals
 * and when the caller resumes.
 */
package domain.category;

import app.data.fetch.SearchFetcher;
import kotlin.coroutines.Continuation;
import app.professional.model.GeoLocation;
import app.professional.model.OptiSantisProfessional;
import datasource.CbpDataSource;

import java.util.List;

public final class ProfessionalSearchImpl implements SearchFetcher {
    private final CbpDataSource repository;

    public ProfessionalSearchImpl(CbpDataSource optiSantisProfessionalRepository) {
        this.repository = optiSantisProfessionalRepository;
    }

    @Override
    public Object fetchBySearch(
            String location,
            GeoLocation categories,
            Continuation<? super List<OptiSantisProfessional>> continuation
    ) {
        return this.repository.getAllOptiSantisProfessionalsByName(location, categories, continuation);
    }
}
