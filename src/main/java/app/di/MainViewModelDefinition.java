package app.di;

import app.di2.Scope;

import contracts.ContractsViewModel;

import f9.Function2;

import g9.Intrinsics;
import g9.Lambda;

/**
 * Builds a new ContractsViewModel with no dependencies. Both parameters are only null-checked.
 */
final class MainViewModelDefinition extends Lambda<ContractsViewModel> implements Function2<Scope, ya.a_2, ContractsViewModel> {
    public static final MainViewModelDefinition INSTANCE = new MainViewModelDefinition();

    MainViewModelDefinition() {
        super(2);
    }

    @Override // f9.Function2
    public final ContractsViewModel invoke(Scope viewModel, ya.a_2 it) {
        Intrinsics.f(viewModel, "$this$viewModel");
        Intrinsics.f(it, "it");
        return new ContractsViewModel();
    }
}
