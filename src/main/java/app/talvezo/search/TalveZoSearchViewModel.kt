/*
 * Drives a search screen that shows one combined list of categories and professionals for the text
 * the user types. Two category lists load once at construction, and a name search runs on each new
 * filter value; all fetched results arrive through postValue. Chains of MediatorLiveData then
 * rebuild the category results and the displayed list, keeping categories ahead of professionals.
 * The mediators only forward changes while getDisplayedProfessionals is observed, and onCleared
 * cancels the shared scope, which stops any pending fetch.
 */
package app.talvezo.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.fetch.CategoryFetcher
import app.data.fetch.ListFetcher
import app.data.fetch.SearchFetcher
import app.professional.model.GeoLocation
import app.talvezo.model.CategoryUiData
import app.talvezo.model.DisplayType
import app.talvezo.model.Professional
import app.talvezo.model.ProfessionalRole
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import professional.data.ProfessionalMapper

class TalveZoSearchViewModel(
    private val getAllCategories: CategoryFetcher,
    private val getTopRechercheCategories: ListFetcher,
    private val getProfessionalByName: SearchFetcher
) : ViewModel() {

    private val mapper = ProfessionalMapper()
    private val nameFilter = MutableLiveData<String>()
    private val categories = MutableLiveData<List<CategoryUiData>>()
    private val topRechercheCategories = MutableLiveData<List<CategoryUiData>>()
    private val professionalsByName = MediatorLiveData<List<Professional>>()
    private val displayedProfessionals = MediatorLiveData<List<ProfessionalRole>>()
    private val categoryResults = MediatorLiveData<List<CategoryUiData>>()
    /**
     * Holds only the latest name search, so cancelPendingSearch can stop it before a newer one
     * starts.
     */
    private var searchJob: Job? = null
    /**
     * With no dispatcher given, launched work runs on Dispatchers.Default, which is why results
     * are posted rather than set; the SupervisorJob keeps one failing fetch from cancelling the
     * others.
     */
    private val scope = CoroutineScope(SupervisorJob())
    /**
     * Read only when a name search starts, so changing it does not rerun a search already made.
     */
    private var location : GeoLocation? = null

    companion object {
        private const val MIN_QUERY_LENGTH = 1
        private const val LIMIT_TOP = 5
    }

    /**
     * The filter starts empty before the observers are attached, so once the displayed list gains
     * an observer the mediators see an empty filter and show the top categories with no
     * professionals.
     */
    init {
        fetchTopRecherche()
        fetchAllCategories()
        nameFilter.value = ""
        observeCategories()
        observeNameFilter()
        observeDisplayedProfessionals()
    }

    fun setNameFilter(name: String) {
        nameFilter.value = name
    }

    fun setLocation(location: GeoLocation?){
        this.location = location
    }

    fun getDisplayedProfessionals(): LiveData<List<ProfessionalRole>> {
        return displayedProfessionals
    }

    private fun fetchAllCategories(){
        scope.launch {
            categories.postValue(mapper.mapCategories(getAllCategories.fetchCategories()))
        }
    }

    private fun fetchTopRecherche() {
        scope.launch {
            topRechercheCategories.postValue(mapper.mapCategories(getTopRechercheCategories.fetchAll()))
        }
    }

    private fun observeCategories() {
        categoryResults.addSource(categories) {
            onCategoriesSourceChanged(it)
        }
        categoryResults.addSource(topRechercheCategories) {
            onTopCategoriesChanged(it)
        }
        // A new filter text recomputes the category results, while the same text also drives the
        // name search through observeNameFilter.
        categoryResults.addSource(nameFilter) {
            onNameFilterChanged(it)
        }
    }

    private fun onCategoriesSourceChanged(list: List<CategoryUiData>?) {
        refreshCategoryResults()
    }

    private fun onTopCategoriesChanged(list: List<CategoryUiData>?) {
        refreshCategoryResults()
    }

    private fun onNameFilterChanged(s: String?) {
        refreshCategoryResults()
    }


    private fun observeNameFilter() {
        professionalsByName.addSource(nameFilter) {
            handleNameFilter(it)
        }
    }

    /**
     * An older search still running is cancelled first, so that it stops before posting over the
     * results for the newer text.
     */
    private fun handleNameFilter(s: String) {
        cancelPendingSearch()
        updateDisplayedProfessionals(s)
    }

    private fun observeDisplayedProfessionals() {
        displayedProfessionals.addSource(categoryResults) {
            onProfessionalsSourceChanged(it)
        }
        displayedProfessionals.addSource(professionalsByName) {
            onProfessionalsByNameChanged(it)
        }
    }

    private fun onProfessionalsSourceChanged(list: List<CategoryUiData>?) {
        // A null category result, as when the filter is empty and the top categories have not
        // loaded yet, leaves the displayed list unchanged.
        if (list != null) {
            mergeCategoriesIntoDisplayed(list)
        }
    }

    private fun onProfessionalsByNameChanged(list: List<Professional>?) {
        list?.let {
            mergeProfessionalsIntoDisplayed(it)
        }
    }

    /**
     * Puts the new categories first and keeps the professionals already shown; over a list [X, P]
     * with old category X and professional P, new categories [A, B] give [A, B, P].
     */
    private fun mergeCategoriesIntoDisplayed(list: List<CategoryUiData>) {
        val newList = mutableListOf<ProfessionalRole>()
        newList.addAll(list)
        displayedProfessionals.value?.let {
            newList.addAll(
                it.filterIsInstance<Professional>()
            )
        }
        displayedProfessionals.value = newList
    }

    /**
     * Keeps the categories already shown and replaces the professionals, so [A, P] with new
     * professionals [Q, R] becomes [A, Q, R].
     */
    private fun mergeProfessionalsIntoDisplayed(list: List<Professional>) {
        val newList = mutableListOf<ProfessionalRole>()
        displayedProfessionals.value?.let {
            newList.addAll(
                it.filterIsInstance<CategoryUiData>()
            )
        }
        newList.addAll(list)
        displayedProfessionals.value = newList
    }

    private suspend fun searchProfessionalsByName(name: String): List<Professional> {
        return getProfessionalByName.fetchBySearch(
            name,
            fromLocation = location
        )
            .map {
                mapper.mapOptiSantisProfessional(it)
            }
    }

    private fun updateDisplayedProfessionals(
        s: String,
    ) {
        searchJob = scope.launch {
            when {
                // An empty filter clears the professionals; with MIN_QUERY_LENGTH at 1, every
                // other text runs the search.
                s.isEmpty() -> {
                    professionalsByName.postValue(emptyList())
                }

                s.length >= MIN_QUERY_LENGTH -> {
                    professionalsByName.postValue(searchProfessionalsByName(s))
                }
            }
        }
    }

    /**
     * A job that has finished or was already cancelled is left alone.
     */
    private fun cancelPendingSearch() {
        if (searchJob?.isActive == true) {
            searchJob?.cancel()
        }
    }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    /**
     * Does nothing while the filter is null; an empty filter shows the top categories, which stay
     * null until loaded, and any other text filters all categories.
     */
    private fun refreshCategoryResults() {
        nameFilter.value?.let {
            categoryResults.value =
                if (it.isEmpty()) {
                    topRechercheCategories.value
                } else {
                    filterCategories(it)
                }
        }
    }

    /**
     * Names match when they contain the text, ignoring case: "cardio" matches "Cardio" and "Cardiologue".
     * The result holds up to 5 Cbp and then up to 5 OptiSantis, at most 10. It is empty until the
     * categories load.
     */
    private fun filterCategories(s: String): List<CategoryUiData> {
        val cbpCategories = categories.value
            ?.filter { it.name.contains(s, true) }
            ?.filter { it.displayType == DisplayType.Cbp }
            ?.take(LIMIT_TOP)
            ?: emptyList()

        val optisantisCategories = categories.value
            ?.filter { it.name.contains(s, true) }
            ?.filter { it.displayType == DisplayType.OptiSantis }
            ?.take(LIMIT_TOP)
            ?: emptyList()

        return listOf(cbpCategories, optisantisCategories).flatten()
    }
}
