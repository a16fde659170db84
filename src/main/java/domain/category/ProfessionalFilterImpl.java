/*
 * Adapts the CbpDataSource to the RelatedFetcher interface. fetchRelated forwards its two
 * GeoLocation values, the location string and the continuation to getAllOptiSantisProfessionals in
 * the same order. It returns that call's result unchanged, so the list of professionals and any
 * suspension come from the data source.
 */
package domain.category;

import app.data.fetch.RelatedFetcher;
import kotlin.coroutines.Continuation;
import app.professional.model.GeoLocation;
import app.professional.model.OptiSantisProfessional;
import datasource.CbpDataSource;

import java.util.List;

public final class ProfessionalFilterImpl implements RelatedFetcher {
    private final CbpDataSource repository;


    public ProfessionalFilterImpl(CbpDataSource optiSantisProfessionalRepository) {
        this.repository = optiSantisProfessionalRepository;
    }

    @Override
    public Object fetchRelated(GeoLocation businessKey, String location, GeoLocation categories, Continuation<? super List<OptiSantisProfessional>> continuation) {
        return this.repository.getAllOptiSantisProfessionals(businessKey, location, categories, continuation);
    }
}
