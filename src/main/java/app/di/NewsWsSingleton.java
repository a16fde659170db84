/*
 * Supplies FeedRemoteSource by wrapping the NewsApiService found in the same Koin scope, and logs
 * each time it actually builds one.
 */
package app.di;

import android.util.Log;

import app.feed.FeedRemoteSource;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import newsapi.NewsApiService;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class NewsWsSingleton extends Lambda<FeedRemoteSource> implements Function2<Scope, DefinitionParameters, FeedRemoteSource> {
    public static final NewsWsSingleton INSTANCE = new NewsWsSingleton();

    NewsWsSingleton() {
        super(2);
    }

    /**
     * NewsSessionDefinitions registers this as scoped, despite the name. It wraps the
     * NewsApiService entry that is registered just before it.
     */
    @Override
    public final FeedRemoteSource invoke(Scope $this$scoped, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // The entry is Kind.Single within the scope, so this line is logged once per scope rather
        // than once per lookup, unlike the log in NewsFentetiaServiceFactory.
        Log.d("acme-di", "single NewsWS");
        // Resolving NewsApiService here runs NewsFentetiaServiceFactory, which also needs a
        // Retrofit in the scope.
        return new FeedRemoteSource((NewsApiService) $this$scoped.get(Reflection.getOrCreateKotlinClass(NewsApiService.class), null, null));
    }
}
