/*
 * Produces the ProcedureRepository as a ParcoursRepository assembled from three data sources, each
 * resolved by type from the scope this function is invoked with. ParcoursLocalDefinition,
 * ParcoursStoreDefinition and ParcoursSyncDefinition all take this repository type. The three
 * sources themselves each wrap a ParcoursApi.
 */
package app.di;

import app.coach.mapper.ParcoursDataSource;
import app.coach.mapper.ParcoursRepository;
import app.coach.mapper.SeanceDataSource;
import app.coach.mapper.SummaryDataSource;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.procedure.repository.ProcedureRepository;
import org.koin.core.parameter.DefinitionParameters;

final class ParcoursRepositoryDefinition extends Lambda<ProcedureRepository> implements Function2<Scope, DefinitionParameters, ProcedureRepository> {
    public static final ParcoursRepositoryDefinition INSTANCE = new ParcoursRepositoryDefinition();

    ParcoursRepositoryDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final ProcedureRepository invoke(Scope scoped, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each source is resolved with no qualifier or parameters, in the order the constructor
        // takes them: seance, summary, parcours.
        return new ParcoursRepository((SeanceDataSource) scoped.get(Reflection.getOrCreateKotlinClass(SeanceDataSource.class), null, null), (SummaryDataSource) scoped.get(Reflection.getOrCreateKotlinClass(SummaryDataSource.class), null, null), (ParcoursDataSource) scoped.get(Reflection.getOrCreateKotlinClass(ParcoursDataSource.class), null, null));
    }
}
