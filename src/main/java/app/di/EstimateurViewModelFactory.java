package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import reimbursement.EstimateurViewModel;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class EstimateurViewModelFactory extends Lambda<EstimateurViewModel> implements Function2<Scope, DefinitionParameters, EstimateurViewModel> {
    public static final EstimateurViewModelFactory INSTANCE = new EstimateurViewModelFactory();

    EstimateurViewModelFactory() {
        super(2);
    }

    /**
     * Both arguments are only null-checked. Every call returns a new EstimateurViewModel, and
     * nothing is looked up.
     */
    @Override
    public final EstimateurViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new EstimateurViewModel();
    }
}
