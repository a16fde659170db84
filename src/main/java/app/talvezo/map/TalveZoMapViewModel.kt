/*
 * Builds the map search for the category currently selected in the repository. withMapPoints
 * derives the map points to query from the visible area, the user's coordinates and the filter
 * state. searchOnMap sends those points to one of two fetchers, chosen by the category's display
 * type, then maps and orders the results. The selection is read from the repository on every call,
 * so nothing is cached here and the calls can come in any order.
 */
package app.talvezo.map

import androidx.lifecycle.ViewModel
import app.data.fetch.FilteredFetcher
import app.data.fetch.RelatedFetcher
import app.professional.model.CbpCategory
import app.professional.model.CurrentMapPoints
import app.professional.model.GeoLocation
import app.talvezo.model.AddressFormatter
import app.talvezo.model.CategoryUiData
import app.talvezo.model.DisplayType
import app.talvezo.model.Professional
import professional.data.ProfessionalMapper
import professional.data.ProfessionalRepository

class TalveZoMapViewModel(
    private val searchOptiSantisProfessionals: RelatedFetcher,
    private val searchCBPProfessionals: FilteredFetcher,
    private val talveZoUIDataDataHolder: ProfessionalRepository
) : ViewModel() {

    private val mapper = ProfessionalMapper()
    /**
     * Yields null when nothing is selected or the selection is not a CategoryUiData, which makes
     * searchOnMap return an empty list.
     */
    fun selectedCategory(): CategoryUiData? =
        talveZoUIDataDataHolder.getSelectedProfessional() as? CategoryUiData
    fun withMapPoints(
        currentMapPoints: CurrentMapPoints,
        latitude: Double?,
        longitude: Double?,
        isFiltered: Boolean,
        radius: Int?,
        category: CategoryUiData
    ): CurrentMapPoints {
        // When unfiltered, both corners and the old center radius are kept but the center moves to
        // the given coordinates, which must both be non-null or the !! throws.
        return if (!isFiltered) {
            CurrentMapPoints(
                currentMapPoints.southeast,
                currentMapPoints.northwest,
                GeoLocation(latitude!!, longitude!!, currentMapPoints.center.radius)
            )
        } else {
            // Filtered Cbp searches query exactly the points they were given.
            if (category.displayType == DisplayType.Cbp) {
                currentMapPoints
            } else {
                // Other filtered searches keep the center position and swap in the given radius,
                // which may be null.
                CurrentMapPoints(
                    currentMapPoints.southeast,
                    currentMapPoints.northwest,
                    GeoLocation(
                        currentMapPoints.center.latitude,
                        currentMapPoints.center.longitude,
                        radius
                    )
                )
            }

        }
    }
    /**
     * Only the length is checked, so any five-character string passes and a four- or six-character
     * one fails.
     */
    fun isValidPostalCode(codePostal: String): Boolean {
        return codePostal.length == 5
    }
    suspend fun searchOnMap(
        currentMapPoints: CurrentMapPoints,
        isFiltered: Boolean,
        fromLocation: GeoLocation?
    ): List<Professional> {
        // No selected category means no fetch at all.
        val selectedCategorySafe = selectedCategory() ?: return emptyList()
        val list = when (selectedCategorySafe.displayType) {
            DisplayType.Cbp -> {
                // Cbp results are mapped with mapCbp and ordered by distance, nearest first.
                searchCBPProfessionals.fetchFiltered(
                    isFiltered = isFiltered,
                    currentMapPoint = currentMapPoints,
                    category = CbpCategory(
                        selectedCategorySafe.name,
                        selectedCategorySafe.id
                    ),
                    fromLocation = fromLocation
                )
                    .map {
                        mapper.mapCbp(it)
                    }
                    .sortedWith(ProfessionalDistanceComparator())
            }

            DisplayType.OptiSantis,
            -> {
                // The OptiSantis fetch takes the center of the map points as the address and
                // fromLocation as its current point, then maps each result with
                // mapOptiSantisProfessional.
                searchOptiSantisProfessionals.fetchRelated(
                    address = currentMapPoints.center,
                    categoryId = selectedCategorySafe.id,
                    currentMapPoint = fromLocation
                ).map {
                    mapper.mapOptiSantisProfessional(it)
                }.sortedWith(ProfessionalRankComparator())
            }
        }
        // The sorted list is handed to the formatter and then returned as is.
        AddressFormatter.format(list)
        return list
    }
    fun hasCategory(): Boolean {
        return talveZoUIDataDataHolder.getSelectedProfessional() is CategoryUiData
    }
    /**
     * Both operands are asserted non-null; compareValues puts a null distance before any non-null
     * one.
     */
    private class ProfessionalDistanceComparator : Comparator<Professional> {
        override fun compare(
            a: Professional?,
            b: Professional?
        ): Int {
            return compareValues(a!!.distance, b!!.distance)
        }
    }
    /**
     * Despite its name, this orders by distance just like ProfessionalDistanceComparator, without
     * the non-null assertions on the operands.
     */
    private class ProfessionalRankComparator : Comparator<Professional> {
        override fun compare(
            o1: Professional,
            o2: Professional
        ): Int {
            return compareValues(o1.distance, o2.distance)
        }
    }
    companion object
}
