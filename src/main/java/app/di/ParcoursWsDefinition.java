package app.di;

import app.coach.mapper.ParcoursDataSource;

import android.util.Log;

import app.di2.Scope;

import f9.Function2;

import g9.Intrinsics;
import g9.Lambda;
import g9.Reflection;

import parcours.ParcoursApi;

/**
 * Wraps the ParcoursApi resolved from the same scope. That lookup in turn needs Retrofit to be
 * reachable from this scope.
 */
final class ParcoursWsDefinition extends Lambda<ParcoursDataSource> implements Function2<Scope, ya.a_2, ParcoursDataSource> {
    public static final ParcoursWsDefinition INSTANCE = new ParcoursWsDefinition();

    ParcoursWsDefinition() {
        super(2);
    }

    @Override // f9.Function2
    public final ParcoursDataSource invoke(Scope scoped, ya.a_2 it) {
        Intrinsics.f(scoped, "$this$scoped");
        Intrinsics.f(it, "it");
        Log.d("acme-di", "single ParcoursWS");
        return new ParcoursDataSource((ParcoursApi) scoped.f(Reflection.a(ParcoursApi.class), null, null));
    }
}
