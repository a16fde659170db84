/*
 * Thin data source that forwards fetchFeed to NewsApiService.getFeed with the caller's coroutine
 * continuation and returns its result unchanged, so callers get the raw response body.
 */
package app.feed;

import newsapi.NewsApiService;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

public final class FeedRemoteSource {

    private final NewsApiService service;

    public FeedRemoteSource(NewsApiService service) {
        Intrinsics.checkNotNullParameter(service, "service");
        this.service = service;
    }

    public final Object fetchFeed(Continuation<? super ResponseBody> frame) {
        Object result = this.service.getFeed(frame);
        return result;
    }
}
