/*
 * Turns category data from a top-search cache and two remote web services into the app's category
 * models through one shared CategoryMapper, serving them as a ProfessionalDataSource. The two
 * remote fetches catch any exception and return an empty list, so callers cannot tell a failed
 * request from one with no categories.
 */
package locator

import app.cbp.remote.RemoteCbpCategoryDataSource
import app.professional.model.Category
import app.professional.model.CbpCategory
import app.professional.model.OptiSantisCategory
import app.search.top.TopSearchSource
import optisantis.OptiSantisService
import datasource.ProfessionalDataSource

internal class CategoryRepository(private val wsCBP: RemoteCbpCategoryDataSource,
                         private val wsOptiSantis: OptiSantisService,
                         private val topRechercheCache: TopSearchSource
) : ProfessionalDataSource {


    private val categoryMapper = CategoryMapper()


    /**
     * There is no try here, so an exception from the top-search cache reaches the caller.
     */
    override suspend fun getTopSearches(): List<Category> = topRechercheCache.getTopSearches().map { categoryMapper.toCategory(it) }

    override suspend fun getAllCBPCategories(): List<CbpCategory> = try {
        wsCBP.fetchCategory().categories.map { categoryMapper.toCbpCategory(it) }
    } catch (e: Exception) {
        // Any failure yields an empty list
        emptyList()
    }



    override suspend fun getAllOptiSantisCategories(): List<OptiSantisCategory> = try {
        wsOptiSantis.fetchCategory().data.map { categoryMapper.toOptiSantisCategory(it) }
    } catch (cause: Exception) {
        emptyList()
    }

}
