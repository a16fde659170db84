package news

import java.util.Date

/**
 * One entry of the health news feed, as read from the Atom entry: its position in the feed, the
 * update date, title, author, HTML content, image URL and video URL (both "" when absent).
 */
data class NewsUnimedia(
    val id: Int,
    val date: Date,
    val title: String,
    val author: String,
    val content: String,
    val imageUrl: String,
    val videoUrl: String
)
