package app.data.fetch;

import java.util.List;

import app.professional.model.Category;

/**
 * Loads all categories with the same shape as CategoryFetcher, but under a separate contract.
 */
public interface ListFetcher {
    Object fetchAll(x8.d_2<? super List<? extends Category>> continuation);
}
