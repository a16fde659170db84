/*
 * Suspending source of a list of NewsUnimedia entries; the implementation decides where they come
 * from.
 */
package app.cbp.domain

import news.NewsUnimedia

interface CbpCategorySource {
    suspend fun fetchCategories(): List<NewsUnimedia>
}
