/*
 * Provides the ProfessionalSource type as a ProfessionalLocalSource built over a
 * ProcedureRepository from the calling scope. ParcoursViewModelDefinition consumes this source
 * when it builds DradeVanViewModel.
 */
package app.di;

import remote.ProfessionalSource;

import local.ProfessionalLocalSource;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.procedure.repository.ProcedureRepository;
import org.koin.core.parameter.DefinitionParameters;

final class ParcoursLocalDefinition extends Lambda<ProfessionalSource> implements Function2<Scope, DefinitionParameters, ProfessionalSource> {
    public static final ParcoursLocalDefinition INSTANCE = new ParcoursLocalDefinition();

    ParcoursLocalDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final ProfessionalSource invoke(Scope scoped, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // The repository is looked up by type alone. ParcoursRepositoryDefinition returns a
        // ParcoursRepository for that type, so resolving it also pulls in three data sources.
        return new ProfessionalLocalSource((ProcedureRepository) scoped.get(Reflection.getOrCreateKotlinClass(ProcedureRepository.class), null, null));
    }
}
