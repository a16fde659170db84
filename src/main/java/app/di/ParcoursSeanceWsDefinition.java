package app.di;

import android.util.Log;

import app.di2.Scope;

import f9.Function2;

import g9.Intrinsics;
import g9.Lambda;
import g9.Reflection;

import app.coach.mapper.SeanceDataSource;
import parcours.ParcoursApi;

/**
 * Wraps the ParcoursApi resolved from the same scope. That lookup in turn needs Retrofit to be
 * reachable from this scope.
 */
final class ParcoursSeanceWsDefinition extends Lambda<SeanceDataSource> implements Function2<Scope, ya.a_2, SeanceDataSource> {
    public static final ParcoursSeanceWsDefinition INSTANCE = new ParcoursSeanceWsDefinition();

    ParcoursSeanceWsDefinition() {
        super(2);
    }

    @Override // f9.Function2
    public final SeanceDataSource invoke(Scope scoped, ya.a_2 it) {
        Intrinsics.f(scoped, "$this$scoped");
        Intrinsics.f(it, "it");
        Log.d("acme-di", "single ParcoursSeanceWS");
        return new SeanceDataSource((ParcoursApi) scoped.f(Reflection.a(ParcoursApi.class), null, null));
    }
}
