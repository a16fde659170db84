package app.data.fetch;

import java.util.List;

import app.professional.model.Category;

/**
 * Loads categories. The element type is fixed only by the continuation's bound.
 */
public interface CategoryFetcher {
    Object fetchCategories(x8.d_2<? super List<? extends Category>> continuation);
}
