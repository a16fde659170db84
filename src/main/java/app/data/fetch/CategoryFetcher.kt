/*
 * One suspending call that returns a list of Category values.
 */
package app.data.fetch

import app.professional.model.Category

/**
 * Loads categories.
 */
interface CategoryFetcher {
    suspend fun fetchCategories(): List<Category>
}
