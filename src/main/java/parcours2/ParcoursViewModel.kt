/*
 * Loads the parcours of a coach universe and offers filtered and derived views of them as
 * LiveData. fetchParcours clears the filters and starts a background fetch. The fetch posts
 * Loading, then either Success with a sorted list and sorted distinct category names, or Error.
 * Each derived LiveData is recomputed from parcoursResult through map or switchMap. sortParcours
 * and toggleFavorite change the current Success and post it again. Those two methods and
 * applyCategoryFilter cast current values to Success, so they throw if they are called before a
 * load has succeeded.
 */
package parcours2

import android.util.SparseBooleanArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.coach.CoachType
import mapper.ParcoursMapper
import app.seance.CategoriesResult as ParcoursCategoriesResult
import app.seance.ParcoursResult
import app.seance.ParcoursResult.Error
import app.seance.ParcoursResult.Loading
import app.seance.ParcoursResult.Success
import app.seance.ParcoursUIData
import app.seance.ParcoursUIData.AvancementState
import app.seance.ParcoursUIData.FavorisState
import app.seance.ParcoursKt.findNextParcours
import app.seance.ParcoursKt.refreshAll
import fr.fenmeria.welmevio.utils.AppPreferences
import fr.fenmeria.welmevio.utils.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import remote.KeySource

class ParcoursViewModel(
    private val getParcoursSummary: KeySource
) :
    ViewModel() {

    private val parcoursMapper = ParcoursMapper()
    private val favorites = AppPreferences.getInstance()
    /**
     * SupervisorJob keeps one failed fetch from cancelling later ones. Because the work runs on
     * Dispatchers.Default, results are sent with postValue.
     */
    private val fetchScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    // ===== FILTERS ===== //
    val filters = MutableLiveData<List<String>?>()

    private val _parcoursResult = MutableLiveData<ParcoursResult>()
    val parcoursResult: LiveData<ParcoursResult>
        get() = _parcoursResult

    private val _categoriesResult = MutableLiveData<ParcoursCategoriesResult>()
    val categoriesResult: LiveData<ParcoursCategoriesResult>
        get() = _categoriesResult

    /**
     * Each read of these getters builds a new mapped LiveData, so callers should keep and observe
     * the instance they get.
     */
    val startedParcours: LiveData<List<ParcoursUIData>>
        get() = parcoursResult.map(::filterStarted)
    val favoriteParcours: LiveData<List<ParcoursUIData>>
        get() = parcoursResult.map(::filterFavorites)

    fun getParcoursFor(coachContext: CoachType): LiveData<List<ParcoursUIData>> {
        return parcoursResult.map { buildCoachParcours(coachContext, it) }
    }

    /**
     * A new filter list rebuilds the result from parcoursResult; a null or empty list returns
     * parcoursResult unchanged.
     */
    val filteredParcours: LiveData<ParcoursResult>
        get() = filters.switchMap(::applyFilters)

    /**
     * Three selected categories give "(3)"; no filter gives "".
     */
    fun getFiltersResume(): String {
        return if (filters.value.isNullOrEmpty()) {
            ""
        } else {
            "(${filters.value!!.size})"
        }
    }

    fun fetchParcours(coachContext: CoachType) {
        fetchParcoursAndCategories(coachContext.typeId)
        // Clearing the filters makes filteredParcours show the whole list.
        filters.postValue(null)
    }

    /**
     * Keeps each category whose position is checked, so positions must follow the sorted category
     * order. For categories [A, B, C] with positions 0 and 2 checked, the result is [A, C];
     * unchecked or missing keys read as false.
     */
    fun applyCategoryFilter(checkItemPosition: SparseBooleanArray) = filters.postValue(
        (categoriesResult.value as ParcoursCategoriesResult.Success).categories
            .filter { checkItemPosition[(categoriesResult.value as ParcoursCategoriesResult.Success).categories.indexOf(it)] }
    )

    fun sortParcours() {
        val original = (parcoursResult.value as Success).parcours
        // refreshAll runs before sorting, in the same order as in the fetch path.
        refreshAll(original)
        _parcoursResult.postValue(Success(original.sorted().toMutableList()))
    }

    fun toggleFavorite(parcoursUIData: ParcoursUIData) {
        // Any state other than NO_FAVORIS counts as a favourite and is removed; the stored
        // favourite is keyed by the id as a string.
        when (parcoursUIData.stateFavoris) {
            FavorisState.NO_FAVORIS -> {
                parcoursUIData.stateFavoris = FavorisState.FAVORIS
                favorites.addParcoursFav(parcoursUIData.id.toString())
            }
            else -> {
                parcoursUIData.stateFavoris = FavorisState.NO_FAVORIS
                favorites.removeParcoursFav(parcoursUIData.id.toString())
            }
        }
        val original = (parcoursResult.value as Success)
        // The item must be in the current list, because indexOfFirst returns -1 otherwise and set
        // then throws.
        val index = original.parcours.indexOfFirst {
            it.id == parcoursUIData.id
        }
        (original.parcours as MutableList<ParcoursUIData>).set(index, parcoursUIData)
        _parcoursResult.postValue(original)
    }

    private fun applyFilters(filter: List<String>?): LiveData<ParcoursResult> {
        var result: LiveData<ParcoursResult> = parcoursResult
        if (!filter.isNullOrEmpty()) {
            result = result.switchMap { value -> filterByCategories(filter, value) }
        }

        return result
    }

    private fun fetchParcoursAndCategories(universId: Int) {
        // Both Loading values are posted before the launch, so observers see loading before any
        // result arrives.
        _parcoursResult.postValue(Loading.INSTANCE)
        _categoriesResult.postValue(ParcoursCategoriesResult.Loading.INSTANCE)
        fetchScope.launch {
            val response = kotlin.runCatching {
                val parcoursList = mutableListOf<ParcoursUIData>()
                // A null response, null categories or null parcours give an empty list, which ends
                // as Success rather than Error.
                getParcoursSummary.fetch(universId)?.categories?.forEach { category ->
                    category.parcours?.forEach { parcours ->
                        parcoursList.add(parcoursMapper.map(parcours, category.name))
                    }
                }
                parcoursList
            }
            response.onSuccess {
                // LinkedHashSet drops repeated category names, which are then sorted in natural
                // String order.
                val uniqueCategories = it.mapTo(LinkedHashSet()) { it.category }
                refreshAll(it)
                _parcoursResult.postValue(Success(it.sorted().toMutableList()))
                _categoriesResult.postValue(
                    ParcoursCategoriesResult.Success(uniqueCategories.sortedBy { it }
                        .toMutableList()))
            }
            response.onFailure {
                // Any exception from the fetch or the mapping ends here; localizedMessage may be
                // null.
                _parcoursResult.postValue(Error(it.localizedMessage, it))
                _categoriesResult.postValue(ParcoursCategoriesResult.Error(it.localizedMessage, it))
            }
        }
    }

    private fun filterFavorites(e: ParcoursResult): List<ParcoursUIData> {
        return if (e is Success) {
            e.parcours.filter { it.stateFavoris == FavorisState.FAVORIS }
        } else {
            emptyList()
        }
    }

    private fun filterStarted(e: ParcoursResult): List<ParcoursUIData> {
        return if (e is Success) {
            e.parcours.filter { it.stateAvancement == AvancementState.STARTED }
        } else {
            emptyList()
        }
    }

    private fun buildCoachParcours(
        coachContext: CoachType,
        e: ParcoursResult
    ): List<ParcoursUIData> {
        return if (e is Success) {
            val result = ArrayList<ParcoursUIData>()
            // When no season is available, equals never matches, so the BIEN_ETRE branch adds
            // nothing.
            val saison = SessionManager.getInstance().homeModel?.generalites?.saison
            var startId: Int? = null
            // BIEN_ETRE picks the first parcours in the season's category that is neither a
            // favourite nor finished; other coaches take findNextParcours from the start. The
            // result holds at most two items.
            if (coachContext == CoachType.BIEN_ETRE) {
                val firstSaisonParcours = e.parcours.firstOrNull { parcours ->
                    parcours.category.equals(saison, true)
                            && parcours.stateFavoris != FavorisState.FAVORIS
                            && parcours.stateAvancement != AvancementState.FINISHED
                }
                if (firstSaisonParcours != null) {
                    result.add(firstSaisonParcours)
                    startId = firstSaisonParcours.id
                }
            } else {
                val firstParcours = findNextParcours(e.parcours, null)
                if (firstParcours != null) {
                    result.add(firstParcours)
                    startId = firstParcours.id
                }
            }

            // The first pick's id is passed as startId, or null when there was no first pick.
            val secondParcours = findNextParcours(e.parcours, startId)
            if (secondParcours != null) {
                result.add(secondParcours)
            }
            result.toList()
        } else {
            emptyList()
        }
    }

    private fun filterByCategories(
        filter: List<String>,
        e: ParcoursResult
    ): LiveData<ParcoursResult> {
        val livedata = MutableLiveData<ParcoursResult>()
        // An input that is not Success leaves this LiveData at Loading. For Success, the second
        // assignment replaces Loading before an observer can see it.
        livedata.value = Loading.INSTANCE
        if (e is Success) {
            val filtered = e.parcours.filter { filter.contains(it.category) }
            livedata.value = Success(filtered.toMutableList())
        }

        return livedata
    }

    override fun onCleared() {
        // Cancels a fetch still running so it does not post after the ViewModel is cleared.
        fetchScope.cancel()
        super.onCleared()
    }
}
