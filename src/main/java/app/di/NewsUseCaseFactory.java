/*
 * Supplies CategoryApi as a NewsUseCase built around the scope's CbpCategorySource.
 * NewsSessionDefinitions registers it as Kind.Single, and NewsViewModelFactory is the code shown
 * here that looks it up.
 */
package app.di;

import category.api.CategoryApi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.cbp.domain.CbpCategorySource;

import usecase.NewsUseCase;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class NewsUseCaseFactory extends Lambda<CategoryApi> implements Function2<Scope, DefinitionParameters, CategoryApi> {
    public static final NewsUseCaseFactory INSTANCE = new NewsUseCaseFactory();

    NewsUseCaseFactory() {
        super(2);
    }

    @Override
    public final CategoryApi invoke(Scope $this$scoped, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // The CbpCategorySource lookup resolves to the NewsRepository that NewsRepositoryFactory
        // builds in the same scope.
        return new NewsUseCase((CbpCategorySource) $this$scoped.get(Reflection.getOrCreateKotlinClass(CbpCategorySource.class), null, null));
    }
}
