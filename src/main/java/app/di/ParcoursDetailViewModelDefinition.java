package app.di;

import app.di2.Scope;

import f9.Function2;

import g9.Intrinsics;
import g9.Lambda;
import g9.Reflection;

import parcours2.ParcoursViewModel;

import remote.KeySource;

/**
 * Resolves the chain KeySource, then ProcedureRepository, then three data sources, then
 * ParcoursApi, then Retrofit, so every link must be reachable from this scope.
 */
final class ParcoursDetailViewModelDefinition extends Lambda<ParcoursViewModel> implements Function2<Scope, ya.a_2, ParcoursViewModel> {
    public static final ParcoursDetailViewModelDefinition INSTANCE = new ParcoursDetailViewModelDefinition();

    ParcoursDetailViewModelDefinition() {
        super(2);
    }

    @Override // f9.Function2
    public final ParcoursViewModel invoke(Scope viewModel, ya.a_2 it) {
        Intrinsics.f(viewModel, "$this$viewModel");
        Intrinsics.f(it, "it");
        return new ParcoursViewModel((KeySource) viewModel.f(Reflection.a(KeySource.class), null, null));
    }
}
