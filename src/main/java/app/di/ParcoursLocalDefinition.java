package app.di;

import remote.ProfessionalSource;

import local.ProfessionalLocalSource;

import app.di2.Scope;

import f9.Function2;

import g9.Intrinsics;
import g9.Lambda;
import g9.Reflection;

import app.procedure.repository.ProcedureRepository;

/**
 * Returns ProfessionalLocalSource typed as ProfessionalSource and backed by the
 * ProcedureRepository from the same scope. ParcoursViewModelDefinition consumes it.
 */
final class ParcoursLocalDefinition extends Lambda<ProfessionalSource> implements Function2<Scope, ya.a_2, ProfessionalSource> {
    public static final ParcoursLocalDefinition INSTANCE = new ParcoursLocalDefinition();

    ParcoursLocalDefinition() {
        super(2);
    }

    @Override // f9.Function2
    public final ProfessionalSource invoke(Scope scoped, ya.a_2 it) {
        Intrinsics.f(scoped, "$this$scoped");
        Intrinsics.f(it, "it");
        return new ProfessionalLocalSource((ProcedureRepository) scoped.f(Reflection.a(ProcedureRepository.class), null, null));
    }
}
