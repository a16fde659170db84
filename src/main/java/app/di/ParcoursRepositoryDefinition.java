package app.di;

import app.coach.mapper.ParcoursDataSource;
import app.coach.mapper.ParcoursRepository;
import app.coach.mapper.SeanceDataSource;
import app.coach.mapper.SummaryDataSource;

import app.di2.Scope;

import f9.Function2;

import g9.Intrinsics;
import g9.Lambda;
import g9.Reflection;

import app.procedure.repository.ProcedureRepository;

/**
 * Exposes ParcoursRepository under the ProcedureRepository type, so callers must ask for
 * ProcedureRepository. The seance, summary and parcours data sources must all resolve from this
 * same scope.
 */
final class ParcoursRepositoryDefinition extends Lambda<ProcedureRepository> implements Function2<Scope, ya.a_2, ProcedureRepository> {
    public static final ParcoursRepositoryDefinition INSTANCE = new ParcoursRepositoryDefinition();

    ParcoursRepositoryDefinition() {
        super(2);
    }

    @Override // f9.Function2
    public final ProcedureRepository invoke(Scope scoped, ya.a_2 it) {
        Intrinsics.f(scoped, "$this$scoped");
        Intrinsics.f(it, "it");
        return new ParcoursRepository((SeanceDataSource) scoped.f(Reflection.a(SeanceDataSource.class), null, null), (SummaryDataSource) scoped.f(Reflection.a(SummaryDataSource.class), null, null), (ParcoursDataSource) scoped.f(Reflection.a(ParcoursDataSource.class), null, null));
    }
}
