package news

import article.NewsArticle

/**
 * The articles of one day, under the day's label.
 */
data class DayNews(val day: String, val news: List<NewsArticle>)
