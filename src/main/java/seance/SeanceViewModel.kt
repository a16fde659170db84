/*
 * Loads a session by id from an ItemSource off the main thread and maps it with ParcoursMapper. It
 * publishes Loading, then Success or Error, through a LiveData that the UI observes.
 */
package seance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.seance.Seance
import app.seance.SeanceResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mapper.ParcoursMapper
import remote.ItemSource

class SeanceViewModel(
    private val getSeanceById: ItemSource
) : ViewModel() {

    private val seanceMapper: ParcoursMapper = ParcoursMapper()

    private val seanceState = MutableLiveData<SeanceResult>()

    fun fetchSeance(seanceUIData: Seance) {
        // postValue is used here and inside the coroutine because the fetch runs on
        // Dispatchers.Default rather than the main thread.
        seanceState.postValue(SeanceResult.Loading.INSTANCE)
        viewModelScope.launch(Dispatchers.Default) {
            // Any throwable, and a session that could not be loaded, becomes an Error state
            // instead of escaping the coroutine.
            runCatching { getSeanceById.fetch(seanceUIData.id)!! }
                .onSuccess {
                    seanceState.postValue(
                        SeanceResult.Success(seanceMapper.mapSeance(it))
                    )
                }
                .onFailure {
                    seanceState.postValue(
                        SeanceResult.Error(it.localizedMessage, it)
                    )
                }
        }
    }

    /**
     * Exposed as read-only LiveData, so only this class can post new states.
     */
    fun getState(): LiveData<SeanceResult> = seanceState
}
