package app.di;

import app.di2.Scope;

import f9.Function2;

import g9.Intrinsics;
import g9.Lambda;

import app.advice.AdviceViewModel;

/**
 * Builds a new AdviceViewModel with no dependencies. Both parameters are only null-checked.
 */
final class ThirdViewModelDefinition extends Lambda<AdviceViewModel> implements Function2<Scope, ya.a_2, AdviceViewModel> {
    public static final ThirdViewModelDefinition INSTANCE = new ThirdViewModelDefinition();

    ThirdViewModelDefinition() {
        super(2);
    }

    @Override // f9.Function2
    public final AdviceViewModel invoke(Scope viewModel, ya.a_2 it) {
        Intrinsics.f(viewModel, "$this$viewModel");
        Intrinsics.f(it, "it");
        return new AdviceViewModel();
    }
}
