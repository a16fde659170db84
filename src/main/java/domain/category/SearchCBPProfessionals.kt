/*
 * Looks up CBP professionals for one category, either inside the map's visible bounds or around
 * its center. The optician code is expanded into three sub-category queries whose results are
 * merged and de-duplicated by id; any other category is a single query. Each query hands the
 * chosen points, the category and the optional location to the detail source.
 */
package domain.category

import app.data.fetch.FilteredFetcher
import app.professional.model.CbpCategory
import app.professional.model.CbpProfessional
import app.professional.model.CurrentMapPoints
import app.professional.model.GeoLocation
import datasource.ProfessionalDetailSource

internal class SearchCBPProfessionals(private val cbpProfessionalRepository: ProfessionalDetailSource) : FilteredFetcher {

    companion object {
        private const val OPTICIEN_CATEGORY_CODE = "OP"
    }

    override suspend fun fetchFiltered(
        withBounds: Boolean,
        currentMapPoints: CurrentMapPoints,
        category: CbpCategory,
        location: GeoLocation?
    ): List<CbpProfessional> =
        if (category.code == OPTICIEN_CATEGORY_CODE)
            /**
             * A category with code "OP" makes three source calls instead of one.
             */
            getCBPOpticiens(withBounds, currentMapPoints, location)
        else
            getCBPProfessionalsForType(withBounds, currentMapPoints, category, location)

    /**
     * Opticiens category is queried for its 3 subcategories.
     * All professionals from the 3 subcategories are merged together, without duplicate ids.
     */
    private suspend fun getCBPOpticiens(
        withBounds: Boolean,
        currentMapPoints: CurrentMapPoints,
        location: GeoLocation?
    ): List<CbpProfessional> {
        val categories: List<CbpCategory> =
            listOf(
                CbpCategory("opticiens", "OP"),
                CbpCategory("opticiens basse vision", "OP_BV"),
                CbpCategory("opticiens premium", "OP_Premium"),
            )
        // The three queries run one after another. distinctBy keeps the first occurrence, so a
        // professional returned for both OP and OP_Premium keeps the entry from the OP query.
        return categories
            .map { category ->
                getCBPProfessionalsForType(withBounds, currentMapPoints, category, location)
            }
            .flatten()
            .distinctBy { it.id }
    }

    private suspend fun getCBPProfessionalsForType(
        withBounds: Boolean,
        currentMapPoints: CurrentMapPoints,
        category: CbpCategory,
        location: GeoLocation?
    ): List<CbpProfessional> {
        // With bounds the box runs from northwest to southeast; without, only the center is sent
        // and maxPoint is null.
        val minPoint = if (withBounds) currentMapPoints.northwest else currentMapPoints.center
        val maxPoint = if (withBounds) currentMapPoints.southeast else null
        return cbpProfessionalRepository.getAllCBPProfessionals(
            minPoint,
            category,
            maxPoint,
            location
        )
    }
}
