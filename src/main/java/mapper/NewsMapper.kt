package mapper

import article.NewsArticle
import news.NewsUnimedia
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Feed entry -> article of the news screens; the date becomes "yyyy-MM-dd HH:mm" (local time).
 */
class NewsMapper {
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.FRANCE)

    fun map(news: NewsUnimedia): NewsArticle = NewsArticle(
        news.id,
        news.title,
        news.author,
        news.content,
        news.imageUrl,
        news.videoUrl,
        dateFormat.format(news.date)
    )
}
