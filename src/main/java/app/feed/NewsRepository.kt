/*
 * Downloads the remote feed, parses it and maps each kept entry to a NewsUnimedia for
 * CbpCategorySource. A failed download, parse or mapping returns an empty list instead of
 * throwing.
 */
package app.feed

import app.cbp.domain.CbpCategorySource
import com.einmalfel.earl.EarlParser
import com.einmalfel.earl.AtomEntry
import news.NewsUnimedia
import java.io.ByteArrayInputStream

class NewsRepository(
    private val newsWS: FeedRemoteSource,
) : CbpCategorySource {

    private val entryMapper = AtomEntryMapper()

    override suspend fun fetchCategories(): List<NewsUnimedia> {
        val response = try {
            newsWS.fetchFeed()
        } catch (e: Exception) {
            return emptyList()
        }
        return try {
            val items = EarlParser.parseOrThrow(
                ByteArrayInputStream(response.string().toByteArray(Charsets.UTF_8)), 0
            )
            // Indexes come from the unfiltered list, so dropped entries leave gaps in the
            // numbering; a non-Atom item fails the cast and empties the whole result.
            items.items
                // Keeps only entries with an id that are not psycho-sexo articles
                .filter { it.id?.contains("psycho-sexo") == false }
                .map { entryMapper.toArticle(it as AtomEntry, items.items.indexOf(it)) }
        } catch (e: Exception) {
            emptyList()
        }
    }
}
