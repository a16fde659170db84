/*
 * Assembles a TalveZoSearchViewModel from three fetchers looked up in the Koin scope: a
 * CategoryFetcher, a ListFetcher and a SearchFetcher. Resolution fails with a Koin exception if
 * any of the three has no definition.
 */
package app.di;

import app.data.fetch.CategoryFetcher;
import app.data.fetch.ListFetcher;
import app.data.fetch.SearchFetcher;
import app.talvezo.search.TalveZoSearchViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class SearchViewModelDefinition extends Lambda<TalveZoSearchViewModel> implements Function2<Scope, DefinitionParameters, TalveZoSearchViewModel> {
    final public static SearchViewModelDefinition INSTANCE;

    SearchViewModelDefinition() {
        super(2);
    }

    @Override
    public final TalveZoSearchViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The arguments are resolved left to right in the constructor's order: category, then
        // list, then search. A failed lookup stops construction before the view model exists.
        return new TalveZoSearchViewModel((CategoryFetcher) $this$viewModel.get(Reflection.getOrCreateKotlinClass(CategoryFetcher.class), null, null),
                (ListFetcher) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ListFetcher.class), null, null),
                (SearchFetcher) $this$viewModel.get(Reflection.getOrCreateKotlinClass(SearchFetcher.class), null, null));
    }

    static {
        SearchViewModelDefinition instance = new SearchViewModelDefinition();
        INSTANCE = instance;
    }
}
