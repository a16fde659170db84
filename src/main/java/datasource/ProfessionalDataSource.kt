package datasource

import app.professional.model.Category
import app.professional.model.CbpCategory
import app.professional.model.OptiSantisCategory

/**
 * The categories offered by the search: the "top searches" of the home model, the CBP categories
 * and the OptiSantis categories. Implemented by locator.CategoryRepository.
 */
interface ProfessionalDataSource {
    suspend fun getTopSearches(): List<Category>

    suspend fun getAllCBPCategories(): List<CbpCategory>

    suspend fun getAllOptiSantisCategories(): List<OptiSantisCategory>
}
