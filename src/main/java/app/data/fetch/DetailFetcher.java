package app.data.fetch;

import app.professional.model.ProfessionalWorking;

/**
 * Loads one working professional by id. The return is an untyped Object.
 */
public interface DetailFetcher {
    Object fetchDetail(String id, x8.d_2<? super ProfessionalWorking> continuation);
}
