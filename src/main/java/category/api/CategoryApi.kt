package category.api

import news.NewsUnimedia

interface CategoryApi {
    /**
     * Delivers a list of NewsUnimedia items.
     */
    suspend fun fetchCategories(): List<NewsUnimedia>
}
