/*
 * Creates the NewsApiService implementation from the Retrofit found in the calling Koin scope, and
 * writes a debug log line each time. NewsSessionDefinitions registers it as Kind.Factory, so every
 * lookup of NewsApiService runs invoke again, resolves Retrofit and calls Retrofit.create once
 * more.
 */
package app.di;

import android.util.Log;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import newsapi.NewsApiService;

import retrofit2.Retrofit;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class NewsFentetiaServiceFactory extends Lambda<NewsApiService> implements Function2<Scope, DefinitionParameters, NewsApiService> {
    public static final NewsFentetiaServiceFactory INSTANCE = new NewsFentetiaServiceFactory();

    NewsFentetiaServiceFactory() {
        super(2);
    }

    /**
     * Logs on every call, then builds a NewsApiService from the Retrofit returned by get(). The cast
     * fails unless get() gives a Retrofit.
     */
    @Override
    public final NewsApiService invoke(Scope $this$factory, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        Log.d("acme-di", "factory NewsFentetiaService");
        Object create = ((Retrofit) $this$factory.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(NewsApiService.class);
        // This only guards against a null result. The string is just the text reported if that
        // check fails.
        Intrinsics.checkNotNullExpressionValue(create, "get<Retrofit>().create(N\u2026mediaService::class.java)");
        return (NewsApiService) create;
    }
}
