package newsapi

import okhttp3.ResponseBody
import retrofit2.http.GET

/**
 * The health news feed (Atom XML), read as a raw body and parsed by the caller.
 */
interface NewsApiService {
    @GET("api/sante/news/feed")
    suspend fun getFeed(): ResponseBody
}
