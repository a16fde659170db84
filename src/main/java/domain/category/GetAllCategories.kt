/*
 * Builds one category list from the data source: OptiSantis categories sorted by name come first,
 * then CBP categories sorted by name, so the two groups are never interleaved.
 */
package domain.category

import app.data.fetch.CategoryFetcher
import app.professional.model.Category
import app.professional.model.CbpCategory
import app.professional.model.OptiSantisCategory
import datasource.ProfessionalDataSource

internal class GetAllCategories(private val categoryRepository: ProfessionalDataSource) : CategoryFetcher {

    override suspend fun fetchCategories(): List<Category> {
        val optiSantis = categoryRepository.getAllOptiSantisCategories().sortedWith(CategoryNameComparator())
        val cbp = categoryRepository.getAllCBPCategories().sortedWith(CategoryLabelComparator())

        return listOf(optiSantis, cbp).flatten()
    }

    private class CategoryNameComparator : Comparator<OptiSantisCategory> {
        /**
         * compareValues puts a null name before any non-null one and otherwise uses the names'
         * natural ordering.
         */
        override fun compare(p0: OptiSantisCategory, p1: OptiSantisCategory) = compareValues(p0.name, p1.name)
    }

    private class CategoryLabelComparator : Comparator<CbpCategory> {
        /**
         * Same name ordering as for OptiSantis, applied to CBP categories.
         */
        override fun compare(p0: CbpCategory, p1: CbpCategory) = compareValues(p0.name, p1.name)
    }
}
