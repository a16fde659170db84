package app.di;

import app.di2.Scope;

import f9.Function2;

import g9.Intrinsics;
import g9.Lambda;

import app.sinister.UniverseViewModel;

/**
 * Builds a new UniverseViewModel with no dependencies. Both parameters are only null-checked.
 */
final class SecondViewModelDefinition extends Lambda<UniverseViewModel> implements Function2<Scope, ya.a_2, UniverseViewModel> {
    public static final SecondViewModelDefinition INSTANCE = new SecondViewModelDefinition();

    SecondViewModelDefinition() {
        super(2);
    }

    @Override // f9.Function2
    public final UniverseViewModel invoke(Scope viewModel, ya.a_2 it) {
        Intrinsics.f(viewModel, "$this$viewModel");
        Intrinsics.f(it, "it");
        return new UniverseViewModel();
    }
}
