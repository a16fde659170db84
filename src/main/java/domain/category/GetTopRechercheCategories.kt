/*
 * Returns the data source's top-search categories as a new flat list.
 */
package domain.category

import app.data.fetch.ListFetcher
import app.professional.model.Category
import datasource.ProfessionalDataSource

internal class GetTopRechercheCategories(private val categoryRepository: ProfessionalDataSource) : ListFetcher {
    override suspend fun fetchAll(): List<Category> = listOf(categoryRepository.getTopSearches()).flatten()
}
