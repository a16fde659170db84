/*
 * Creates the ParcoursApi service by asking the Retrofit instance from the calling scope to
 * implement the interface. The three data source definitions consume the result.
 * SessionScopeModule registers Retrofit as a factory, so each resolution here also builds a new
 * Retrofit and a new OkHttpClient.
 */
package app.di;

import android.util.Log;

import kotlin.jvm.functions.Function2;

import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import parcours.ParcoursApi;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ParcoursServiceDefinition extends Lambda<ParcoursApi> implements Function2<Scope, DefinitionParameters, ParcoursApi> {
    public static final ParcoursServiceDefinition INSTANCE = new ParcoursServiceDefinition();

    ParcoursServiceDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final ParcoursApi invoke(Scope factory, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        Log.d("acme-di", "factory parcoursService");
        Object service = ((Retrofit) factory.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(ParcoursApi.class);
        // Checks the platform-typed result, so a null from create throws here instead of surfacing
        // later as a bad cast or call.
        Intrinsics.checkNotNullExpressionValue(service, "get<Retrofit>().create(P…coursService::class.java)");
        return (ParcoursApi) service;
    }
}
