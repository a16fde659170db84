package app.data.fetch;

import java.util.List;

import app.professional.model.GeoLocation;
import app.professional.model.OptiSantisProfessional;

/**
 * Takes two locations around the id, and callers must keep their argument order.
 */
public interface RelatedFetcher {
    Object fetchRelated(GeoLocation geoLocation, String id, GeoLocation geoLocation2, x8.d_2<? super List<OptiSantisProfessional>> continuation);
}
