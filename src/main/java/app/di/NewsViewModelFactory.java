package app.di;

import category.api.CategoryApi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import fentetia.news.presentation.NewsFentetiaViewModel;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class NewsViewModelFactory extends Lambda<NewsFentetiaViewModel> implements Function2<Scope, DefinitionParameters, NewsFentetiaViewModel> {
    public static final NewsViewModelFactory INSTANCE = new NewsViewModelFactory();

    NewsViewModelFactory() {
        super(2);
    }

    /**
     * The full chain is NewsFentetiaViewModel, CategoryApi, CbpCategorySource, FeedRemoteSource,
     * NewsApiService, Retrofit. Each step is looked up through get() with null second and third
     * arguments.
     */
    @Override
    public final NewsFentetiaViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new NewsFentetiaViewModel((CategoryApi) $this$viewModel.get(Reflection.getOrCreateKotlinClass(CategoryApi.class), null, null));
    }
}
