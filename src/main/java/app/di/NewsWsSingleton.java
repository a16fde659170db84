package app.di;

import android.util.Log;

import app.feed.FeedRemoteSource;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import newsapi.NewsApiService;

final class NewsWsSingleton extends Lambda<FeedRemoteSource> implements Function2<bb.a_2, ya.a_2, FeedRemoteSource> {
    public static final NewsWsSingleton INSTANCE = new NewsWsSingleton();

    NewsWsSingleton() {
        super(2);
    }

    /**
     * NewsSessionDefinitions registers this with ta.d_2.Scoped, despite the name. It wraps the
     * NewsApiService entry that is registered just before it.
     */
    @Override
    public final FeedRemoteSource invoke(bb.a_2 $this$scoped, ya.a_2 it) {
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        Log.d("acme-di", "single NewsWS");
        return new FeedRemoteSource((NewsApiService) $this$scoped.f(Reflection.getOrCreateKotlinClass(NewsApiService.class), null, null));
    }
}
