/*
 * Builds a ProcedureStepViewModel that needs nothing from the Koin scope. Both arguments are only
 * checked for null. Every call returns a new object, while INSTANCE is the one shared factory.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import procedure2.ProcedureStepViewModel;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class EmptyViewModelFactory extends Lambda<ProcedureStepViewModel> implements Function2<Scope, DefinitionParameters, ProcedureStepViewModel> {
    public static final EmptyViewModelFactory INSTANCE = new EmptyViewModelFactory();

    EmptyViewModelFactory() {
        super(2);
    }

    @Override
    public final ProcedureStepViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ProcedureStepViewModel();
    }
}
