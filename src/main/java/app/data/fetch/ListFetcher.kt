/*
 * Suspending loader of a whole Category list, taking no filter or location.
 */
package app.data.fetch

import app.professional.model.Category

interface ListFetcher {
    suspend fun fetchAll(): List<Category>
}
