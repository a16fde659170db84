package app.di;

import category.api.CategoryApi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.cbp.domain.CbpCategorySource;

import usecase.NewsUseCase;

final class NewsUseCaseFactory extends Lambda<CategoryApi> implements Function2<bb.a_2, ya.a_2, CategoryApi> {
    public static final NewsUseCaseFactory INSTANCE = new NewsUseCaseFactory();

    NewsUseCaseFactory() {
        super(2);
    }

    /**
     * Returns a NewsUseCase typed as CategoryApi. It wraps whatever the CbpCategorySource lookup
     * gives, which NewsSessionDefinitions builds through NewsRepositoryFactory.
     */
    @Override
    public final CategoryApi invoke(bb.a_2 $this$scoped, ya.a_2 it) {
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        return new NewsUseCase((CbpCategorySource) $this$scoped.f(Reflection.getOrCreateKotlinClass(CbpCategorySource.class), null, null));
    }
}
