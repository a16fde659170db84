/*
 * Factory function that ViewModelModule registers for UniverseViewModel. The shared INSTANCE
 * ignores the definition parameters and returns a new UniverseViewModel with no dependencies on
 * each lookup.
 */
package app.di;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.sinister.UniverseViewModel;
import org.koin.core.parameter.DefinitionParameters;

final class SecondViewModelDefinition extends Lambda<UniverseViewModel> implements Function2<Scope, DefinitionParameters, UniverseViewModel> {
    public static final SecondViewModelDefinition INSTANCE = new SecondViewModelDefinition();

    SecondViewModelDefinition() {
        // The arity of 2 is what Function2 needs.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final UniverseViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new UniverseViewModel();
    }
}
