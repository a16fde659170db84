/*
 * Provides the ItemSource type as an ItemLocalSource built over the ProcedureRepository found in
 * the calling scope. SeanceViewModel, built in ParcoursSummaryViewModelDefinition, consumes this
 * source type.
 */
package app.di;

import remote.ItemSource;

import local.ItemLocalSource;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.procedure.repository.ProcedureRepository;
import org.koin.core.parameter.DefinitionParameters;

final class ParcoursStoreDefinition extends Lambda<ItemSource> implements Function2<Scope, DefinitionParameters, ItemSource> {
    public static final ParcoursStoreDefinition INSTANCE = new ParcoursStoreDefinition();

    ParcoursStoreDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final ItemSource invoke(Scope scoped, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // Only the repository is needed; the definition parameters are not read.
        return new ItemLocalSource((ProcedureRepository) scoped.get(Reflection.getOrCreateKotlinClass(ProcedureRepository.class), null, null));
    }
}
