package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import procedure2.ProcedureStepViewModel;

final class EmptyViewModelFactory extends Lambda<ProcedureStepViewModel> implements Function2<bb.a_2, ya.a_2, ProcedureStepViewModel> {
    public static final EmptyViewModelFactory INSTANCE = new EmptyViewModelFactory();

    EmptyViewModelFactory() {
        super(2);
    }

    /**
     * Both arguments are only null-checked. Every call returns a new ProcedureStepViewModel, and
     * nothing is looked up.
     */
    @Override
    public final ProcedureStepViewModel invoke(bb.a_2 $this$viewModel, ya.a_2 it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ProcedureStepViewModel();
    }
}
