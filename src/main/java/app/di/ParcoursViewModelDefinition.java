/*
 * Factory function for DradeVanViewModel with a shared, stateless INSTANCE. It resolves one
 * dependency per call and ignores the definition parameters.
 */
package app.di;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import dradevan.DradeVanViewModel;

import remote.ProfessionalSource;
import org.koin.core.parameter.DefinitionParameters;

/**
 * Builds DradeVanViewModel around a ProfessionalSource resolved from the calling scope.
 * That source comes from ParcoursLocalDefinition, which in turn needs a ProcedureRepository.
 */
final class ParcoursViewModelDefinition extends Lambda<DradeVanViewModel> implements Function2<Scope, DefinitionParameters, DradeVanViewModel> {
    public static final ParcoursViewModelDefinition INSTANCE = new ParcoursViewModelDefinition();

    ParcoursViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final DradeVanViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The lookup is by type alone, so whichever ProfessionalSource definition the scope can
        // see is used.
        return new DradeVanViewModel((ProfessionalSource) viewModel.get(Reflection.getOrCreateKotlinClass(ProfessionalSource.class), null, null));
    }
}
