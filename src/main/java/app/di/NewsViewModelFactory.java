package app.di;

import category.api.CategoryApi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import fentetia.news.presentation.NewsFentetiaViewModel;

final class NewsViewModelFactory extends Lambda<NewsFentetiaViewModel> implements Function2<bb.a_2, ya.a_2, NewsFentetiaViewModel> {
    public static final NewsViewModelFactory INSTANCE = new NewsViewModelFactory();

    NewsViewModelFactory() {
        super(2);
    }

    /**
     * The full chain is NewsFentetiaViewModel, CategoryApi, CbpCategorySource, FeedRemoteSource,
     * NewsApiService, Retrofit. Each step is looked up through f() with null second and third
     * arguments.
     */
    @Override
    public final NewsFentetiaViewModel invoke(bb.a_2 $this$viewModel, ya.a_2 it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new NewsFentetiaViewModel((CategoryApi) $this$viewModel.f(Reflection.getOrCreateKotlinClass(CategoryApi.class), null, null));
    }
}
