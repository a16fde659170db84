package app.di;

import android.util.Log;

import f9.Function2;

import fb.Retrofit;

import g9.Intrinsics;
import g9.Lambda;
import g9.Reflection;

import parcours.ParcoursApi;

/**
 * Each call resolves a Retrofit and creates a new API proxy from it. The proxy's base URL is
 * whatever Retrofit was built with at that moment.
 */
final class ParcoursServiceDefinition extends Lambda<ParcoursApi> implements Function2<app.di2.Scope, ya.a_2, ParcoursApi> {
    public static final ParcoursServiceDefinition INSTANCE = new ParcoursServiceDefinition();

    ParcoursServiceDefinition() {
        super(2);
    }

    @Override // f9.Function2
    public final ParcoursApi invoke(app.di2.Scope factory, ya.a_2 it) {
        Intrinsics.f(factory, "$this$factory");
        Intrinsics.f(it, "it");
        Log.d("acme-di", "factory parcoursService");
        Object service = ((Retrofit) factory.f(Reflection.a(Retrofit.class), null, null)).b(ParcoursApi.class);
        Intrinsics.e(service, "get<Retrofit>().create(P…coursService::class.java)");
        return (ParcoursApi) service;
    }
}
