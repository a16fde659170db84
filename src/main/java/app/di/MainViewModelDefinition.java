/*
 * Supplies the factory that ViewModelModule registers for ContractsViewModel. The shared INSTANCE
 * ignores its definition parameters and builds a new ContractsViewModel with no dependencies on
 * every lookup.
 */
package app.di;

import org.koin.core.scope.Scope;

import contracts.ContractsViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;

final class MainViewModelDefinition extends Lambda<ContractsViewModel> implements Function2<Scope, DefinitionParameters, ContractsViewModel> {
    public static final MainViewModelDefinition INSTANCE = new MainViewModelDefinition();

    MainViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final ContractsViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        // The parameter holder is null-checked but never read.
        Intrinsics.checkNotNullParameter(it, "it");
        return new ContractsViewModel();
    }
}
