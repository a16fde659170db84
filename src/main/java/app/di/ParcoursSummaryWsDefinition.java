package app.di;

import android.util.Log;

import app.di2.Scope;

import f9.Function2;

import g9.Intrinsics;
import g9.Lambda;
import g9.Reflection;

import app.coach.mapper.SummaryDataSource;
import parcours.ParcoursApi;

/**
 * Wraps the ParcoursApi resolved from the same scope. That lookup in turn needs Retrofit to be
 * reachable from this scope.
 */
final class ParcoursSummaryWsDefinition extends Lambda<SummaryDataSource> implements Function2<Scope, ya.a_2, SummaryDataSource> {
    public static final ParcoursSummaryWsDefinition INSTANCE = new ParcoursSummaryWsDefinition();

    ParcoursSummaryWsDefinition() {
        super(2);
    }

    @Override // f9.Function2
    public final SummaryDataSource invoke(Scope scoped, ya.a_2 it) {
        Intrinsics.f(scoped, "$this$scoped");
        Intrinsics.f(it, "it");
        Log.d("acme-di", "single ParcoursSummaryWS");
        return new SummaryDataSource((ParcoursApi) scoped.f(Reflection.a(ParcoursApi.class), null, null));
    }
}
