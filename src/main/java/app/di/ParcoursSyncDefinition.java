package app.di;

import remote.KeySource;

import local.KeyLocalSource;

import app.di2.Scope;

import f9.Function2;

import g9.Intrinsics;
import g9.Lambda;
import g9.Reflection;

import app.procedure.repository.ProcedureRepository;

/**
 * Returns KeyLocalSource typed as KeySource and backed by the ProcedureRepository from the same
 * scope. ParcoursDetailViewModelDefinition consumes it.
 */
final class ParcoursSyncDefinition extends Lambda<KeySource> implements Function2<Scope, ya.a_2, KeySource> {
    public static final ParcoursSyncDefinition INSTANCE = new ParcoursSyncDefinition();

    ParcoursSyncDefinition() {
        super(2);
    }

    @Override // f9.Function2
    public final KeySource invoke(Scope scoped, ya.a_2 it) {
        Intrinsics.f(scoped, "$this$scoped");
        Intrinsics.f(it, "it");
        return new KeyLocalSource((ProcedureRepository) scoped.f(Reflection.a(ProcedureRepository.class), null, null));
    }
}
