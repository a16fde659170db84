/*
 * Builds a SeanceViewModel around the ItemSource resolved from the scope it is invoked with.
 * ParcoursStoreDefinition produces that source as an ItemLocalSource, so building one here reaches
 * down through ProcedureRepository to the ParcoursApi.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import seance.SeanceViewModel;

import remote.ItemSource;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ParcoursSummaryViewModelDefinition extends Lambda<SeanceViewModel> implements Function2<Scope, DefinitionParameters, SeanceViewModel> {
    public static final ParcoursSummaryViewModelDefinition INSTANCE = new ParcoursSummaryViewModelDefinition();

    ParcoursSummaryViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final SeanceViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The lookup is by type, with no qualifier and no parameters.
        return new SeanceViewModel((ItemSource) viewModel.get(Reflection.getOrCreateKotlinClass(ItemSource.class), null, null));
    }
}
