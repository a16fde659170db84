/*
 * Loads the sessions and tools of one parcours from ProfessionalSource on a background coroutine.
 * It maps them through ParcoursMapper and publishes them on two LiveData streams, and
 * progressPercent derives a completion percentage from the session stream. fetchSeances must have
 * delivered a Success before markSeanceFinished is called, because that method edits the published
 * list in place and posts it again.
 */
package dradevan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.fenmeria.welmevio.utils.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mapper.ParcoursMapper
import app.seance.ToolsResult
import app.seance.ParcoursUIData
import app.seance.Seance as SeanceUIData
import app.seance.SeanceResult2
import app.seance.SeanceKt.seanceKey
import app.seance.ParcoursKt.updateState
import app.seance.SeanceKt.updateStates
import remote.ProfessionalSource

class DradeVanViewModel(
    private val getParcoursById: ProfessionalSource
) : ViewModel() {

    private val analytics = AppPreferences.getInstance()
    private val uiMapper = ParcoursMapper()

    private val seancesResult = MutableLiveData<SeanceResult2>()
    fun getSeancesResult(): LiveData<SeanceResult2> = seancesResult

    /**
     * Upper bound for progress displays, on the same 0–100 scale that computeProgressPercent
     * returns.
     */
    val maxProgress: Int
        get() = 100

    private val parcoursState = MutableLiveData<ToolsResult>()
    fun getParcoursState(): LiveData<ToolsResult> {
        return parcoursState
    }

    val progressPercent: LiveData<Int>
        get() = getSeancesResult().map { computeProgressPercent(it) }

    private fun computeProgressPercent(result: SeanceResult2): Int {
        if (result is SeanceResult2.Success) {
            val seances = result.seances
            val completed = seances.filter { it.stateAvancement == SeanceUIData.Advancement.FINISHED }.size
            // The result is truncated, so 1 of 3 finished gives 33.33, which becomes 33. An empty
            // list gives 0/0 = NaN, which toInt turns into 0.
            return ((completed.toFloat() / seances.size) * 100).toInt()
        }
        return 0
    }

    fun fetchSeances(parcoursUIData: ParcoursUIData) {
        // Clears the old sessions and signals loading before the fetch starts, so observers drop
        // the previous parcours' data while the call runs.
        seancesResult.postValue(SeanceResult2.Empty.INSTANCE)
        parcoursState.postValue(ToolsResult.Loading.INSTANCE)
        viewModelScope.launch(Dispatchers.Default) {
            val seancesResponse = kotlin.runCatching {
                // A null response becomes an exception here, so it follows the Error path like any
                // thrown failure.
                getParcoursById.fetch(parcoursUIData.id)!!
            }
            if (seancesResponse.isSuccess) {
                val success = seancesResponse.getOrThrow()
                val seances = success.seances.map { uiMapper.mapSeance(it) }.toMutableList()
                updateStates(seances, parcoursUIData)
                val tools = success.outils.map { uiMapper.mapTool(it) }.toMutableList()

                seancesResult.postValue(SeanceResult2.Success(seances))
                parcoursState.postValue(ToolsResult.Success(tools))
            }
            // This is non-null only when the call failed, so each fetch posts either the two
            // Success values or the two Error values.
            seancesResponse.exceptionOrNull()?.run {
                seancesResult.postValue(SeanceResult2.Error(localizedMessage, this))
                parcoursState.postValue(ToolsResult.Error(localizedMessage, this))
            }
        }
    }

    fun markSeanceFinished(
        seanceUIData: SeanceUIData,
        parcoursUIData: ParcoursUIData
    ) {
        // Only a NOT_STARTED session becomes FINISHED and is recorded in AppPreferences, so
        // finishing the same session twice records it once.
        if (seanceUIData.stateAvancement == SeanceUIData.Advancement.NOT_STARTED) {
            seanceUIData.stateAvancement = SeanceUIData.Advancement.FINISHED
            analytics.addSeanceFinished(seanceKey(seanceUIData, parcoursUIData))
        }
        // The cast throws unless a Success is the current value. An id that is not in the list
        // gives index -1, and the set call then throws.
        val actualData = seancesResult.value as SeanceResult2.Success
        val index = actualData.seances.indexOfFirst { it.id == seanceUIData.id }
        actualData.seances[index] = seanceUIData
        updateState(parcoursUIData, actualData.seances.size)
        // Posting the same list again notifies observers, which also recomputes progressPercent.
        seancesResult.postValue(actualData)
    }
}
