/*
 * Supplies a TalveZoDetailViewModel on demand: invoke looks up the DetailFetcher in the Koin scope
 * it is handed and wraps it in a new view model, so every call returns a fresh view model built
 * around whatever fetcher that scope resolves.
 */
package app.di;

import app.data.fetch.DetailFetcher;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import talvezo.detail.TalveZoDetailViewModel;
import org.koin.core.parameter.DefinitionParameters;

/**
 * Builds TalveZoDetailViewModel from a DetailFetcher. CbpRepositoryDefinition is one
 * definition that yields that type.
 */
final class CategoriesViewModelDefinition  extends Lambda<TalveZoDetailViewModel> implements Function2<Scope, DefinitionParameters, TalveZoDetailViewModel> {
    /**
     * Created once in the static block; since the class keeps no instance state, this one object
     * serves every call.
     */
    final public static CategoriesViewModelDefinition INSTANCE;

    CategoriesViewModelDefinition() {
        super(2);
    }

    @Override
    public final TalveZoDetailViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new TalveZoDetailViewModel((DetailFetcher) $this$viewModel.get(Reflection.getOrCreateKotlinClass(DetailFetcher.class), null, null));
    }

    static {
        CategoriesViewModelDefinition instance = new CategoriesViewModelDefinition();
        INSTANCE = instance;
    }
}
