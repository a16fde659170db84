package app.data.fetch;

import java.util.List;

import app.professional.model.CbpCategory;
import app.professional.model.CbpProfessional;
import app.professional.model.CurrentMapPoints;
import app.professional.model.GeoLocation;

/**
 * Loads professionals filtered by flag, map points, category and location. The result type comes
 * from the continuation bound.
 */
public interface FilteredFetcher {
    Object fetchFiltered(boolean enabled, CurrentMapPoints currentMapPoints, CbpCategory cbpCategory, GeoLocation geoLocation, x8.d_2<? super List<CbpProfessional>> continuation);
}
