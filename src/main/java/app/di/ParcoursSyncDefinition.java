/*
 * Provides the KeySource type as a KeyLocalSource built over the ProcedureRepository from the
 * calling scope. ParcoursDetailViewModelDefinition resolves this type to build ParcoursViewModel.
 */
package app.di;

import remote.KeySource;

import local.KeyLocalSource;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.procedure.repository.ProcedureRepository;
import org.koin.core.parameter.DefinitionParameters;

final class ParcoursSyncDefinition extends Lambda<KeySource> implements Function2<Scope, DefinitionParameters, KeySource> {
    public static final ParcoursSyncDefinition INSTANCE = new ParcoursSyncDefinition();

    ParcoursSyncDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final KeySource invoke(Scope scoped, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // Built the same way as the item and professional local sources: each wraps the one
        // repository type.
        return new KeyLocalSource((ProcedureRepository) scoped.get(Reflection.getOrCreateKotlinClass(ProcedureRepository.class), null, null));
    }
}
