package app.di;

import app.di2.Scope;

import f9.Function2;

import g9.Intrinsics;
import g9.Lambda;
import g9.Reflection;

import dradevan.DradeVanViewModel;

import remote.ProfessionalSource;

/**
 * Builds DradeVanViewModel around a ProfessionalSource resolved from the calling scope.
 * That source comes from ParcoursLocalDefinition, which in turn needs a ProcedureRepository.
 */
final class ParcoursViewModelDefinition extends Lambda<DradeVanViewModel> implements Function2<Scope, ya.a_2, DradeVanViewModel> {
    public static final ParcoursViewModelDefinition INSTANCE = new ParcoursViewModelDefinition();

    ParcoursViewModelDefinition() {
        super(2);
    }

    @Override // f9.Function2
    public final DradeVanViewModel invoke(Scope viewModel, ya.a_2 it) {
        Intrinsics.f(viewModel, "$this$viewModel");
        Intrinsics.f(it, "it");
        return new DradeVanViewModel((ProfessionalSource) viewModel.f(Reflection.a(ProfessionalSource.class), null, null));
    }
}
