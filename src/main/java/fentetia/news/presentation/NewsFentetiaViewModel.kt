/*
 * Loads the news list once, when the view model is created, and exposes its progress as LiveData:
 * Loading first, then either Success with the day groups or Error with the caught throwable. The
 * launched job is held so that onCleared can cancel it.
 */
package fentetia.news.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import category.api.CategoryApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mapper.NewsMapper
import news.DayNews
import news.NewsUiState

class NewsFentetiaViewModel(
    private val getAllNewsFentetia: CategoryApi
) : ViewModel() {

    private val _uiState = MutableLiveData<NewsUiState>()
    val getUiState: LiveData<NewsUiState> get() = _uiState

    private val newsMapper: NewsMapper = NewsMapper()

    private var newsJob: Job? = null

    private fun fetchNews() {
        _uiState.postValue(NewsUiState.Loading)

        // postValue is required because this block runs off the main thread. The job is cancelled
        // when the ViewModel is cleared.
        newsJob = GlobalScope.launch {
            runCatching {
                // Sorting before groupBy matters because groupBy keeps keys in first-seen order
                // and items in sorted order. For example, dates 3, 1, 2 on days A, B, A become
                // A:[3, 2] then B:[1].
                getAllNewsFentetia.fetchCategories()
                    .map { newsMapper.map(it) }
                    // Newest first, then grouped by day
                    .sortedWith { news, other ->
                        compareValues(other.date, news.date)
                    }
                    .groupBy { it.day }
                    .map { (day, items) -> DayNews(day, items) }
            }.onSuccess {
                _uiState.postValue(NewsUiState.Success(it))
            }.onFailure {
                // Any exception from the fetch or the mapping ends up here, and a null message
                // becomes an empty string.
                _uiState.postValue(NewsUiState.Error(it.localizedMessage.orEmpty(), it))
            }
        }
    }

    init {
        fetchNews()
    }

    override fun onCleared() {
        newsJob?.cancel()
        super.onCleared()
    }
}
