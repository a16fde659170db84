/*
 * Factory function that ViewModelModule registers for AdviceViewModel. The shared INSTANCE takes
 * nothing from the scope and returns a new AdviceViewModel whenever Koin runs it.
 */
package app.di;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.advice.AdviceViewModel;
import org.koin.core.parameter.DefinitionParameters;

final class ThirdViewModelDefinition extends Lambda<AdviceViewModel> implements Function2<Scope, DefinitionParameters, AdviceViewModel> {
    public static final ThirdViewModelDefinition INSTANCE = new ThirdViewModelDefinition();

    ThirdViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final AdviceViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        // The parameters are only null-checked.
        Intrinsics.checkNotNullParameter(it, "it");
        return new AdviceViewModel();
    }
}
