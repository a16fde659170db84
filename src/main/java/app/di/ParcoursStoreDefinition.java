package app.di;

import remote.ItemSource;

import local.ItemLocalSource;

import app.di2.Scope;

import f9.Function2;

import g9.Intrinsics;
import g9.Lambda;
import g9.Reflection;

import app.procedure.repository.ProcedureRepository;

/**
 * Returns ItemLocalSource typed as ItemSource and backed by the ProcedureRepository from the same
 * scope. ParcoursSummaryViewModelDefinition consumes it.
 */
final class ParcoursStoreDefinition extends Lambda<ItemSource> implements Function2<Scope, ya.a_2, ItemSource> {
    public static final ParcoursStoreDefinition INSTANCE = new ParcoursStoreDefinition();

    ParcoursStoreDefinition() {
        super(2);
    }

    @Override // f9.Function2
    public final ItemSource invoke(Scope scoped, ya.a_2 it) {
        Intrinsics.f(scoped, "$this$scoped");
        Intrinsics.f(it, "it");
        return new ItemLocalSource((ProcedureRepository) scoped.f(Reflection.a(ProcedureRepository.class), null, null));
    }
}
