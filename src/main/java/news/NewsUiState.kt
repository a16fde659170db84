package news

/**
 * State of the news screen: loading, the articles grouped by day, or the failure.
 */
sealed class NewsUiState {
    object Loading : NewsUiState()

    data class Success(val days: List<DayNews>) : NewsUiState()

    data class Error(val message: String, val cause: Throwable) : NewsUiState()
}
