package app.di;

import app.feed.FeedRemoteSource;
import app.feed.NewsRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.cbp.domain.CbpCategorySource;

final class NewsRepositoryFactory extends Lambda<CbpCategorySource> implements Function2<bb.a_2, ya.a_2, CbpCategorySource> {
    public static final NewsRepositoryFactory INSTANCE = new NewsRepositoryFactory();

    NewsRepositoryFactory() {
        super(2);
    }

    /**
     * Returns a NewsRepository typed as CbpCategorySource. In NewsSessionDefinitions the
     * CbpCategorySource entry is built here, on top of FeedRemoteSource.
     */
    @Override
    public final CbpCategorySource invoke(bb.a_2 $this$scoped, ya.a_2 it) {
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        return new NewsRepository((FeedRemoteSource) $this$scoped.f(Reflection.getOrCreateKotlinClass(FeedRemoteSource.class), null, null));
    }
}
