/*
 * Factory function that builds a ParcoursViewModel around a KeySource resolved from the scope it
 * is given. The shared INSTANCE holds no state.
 */
package app.di;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import parcours2.ParcoursViewModel;

import remote.KeySource;
import org.koin.core.parameter.DefinitionParameters;

final class ParcoursDetailViewModelDefinition extends Lambda<ParcoursViewModel> implements Function2<Scope, DefinitionParameters, ParcoursViewModel> {
    public static final ParcoursDetailViewModelDefinition INSTANCE = new ParcoursDetailViewModelDefinition();

    ParcoursDetailViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final ParcoursViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // KeySource is looked up by type with no qualifier and no parameters.
        // ParcoursSyncDefinition produces one: a KeyLocalSource built over a ProcedureRepository.
        return new ParcoursViewModel((KeySource) viewModel.get(Reflection.getOrCreateKotlinClass(KeySource.class), null, null));
    }
}
