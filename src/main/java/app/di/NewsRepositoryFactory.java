/*
 * Supplies the scope's CbpCategorySource as a NewsRepository that wraps the scope's
 * FeedRemoteSource. NewsSessionDefinitions registers it as Kind.Single, so within one scope the
 * repository and the FeedRemoteSource it holds are built once.
 */
package app.di;

import app.feed.FeedRemoteSource;
import app.feed.NewsRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.cbp.domain.CbpCategorySource;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class NewsRepositoryFactory extends Lambda<CbpCategorySource> implements Function2<Scope, DefinitionParameters, CbpCategorySource> {
    public static final NewsRepositoryFactory INSTANCE = new NewsRepositoryFactory();

    NewsRepositoryFactory() {
        super(2);
    }

    @Override
    public final CbpCategorySource invoke(Scope $this$scoped, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolving FeedRemoteSource runs NewsWsSingleton, which in turn needs the scope's
        // NewsApiService.
        return new NewsRepository((FeedRemoteSource) $this$scoped.get(Reflection.getOrCreateKotlinClass(FeedRemoteSource.class), null, null));
    }
}
