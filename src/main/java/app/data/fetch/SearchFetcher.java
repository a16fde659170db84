package app.data.fetch;

import java.util.List;

import app.professional.model.GeoLocation;
import app.professional.model.OptiSantisProfessional;

/**
 * Searches professionals by text query near a location. The return is an untyped Object.
 */
public interface SearchFetcher {
    Object fetchBySearch(String query, GeoLocation geoLocation, x8.d_2<? super List<OptiSantisProfessional>> continuation);
}
