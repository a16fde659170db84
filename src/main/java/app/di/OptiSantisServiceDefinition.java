/*
 * Creates an implementation of the OptiSantisCategoriesWs interface: invoke takes the Retrofit
 * instance from the Koin scope, calls create for that interface, checks the result for null and
 * returns it. Several definitions in this document resolve OptiSantisCategoriesWs, and this is one
 * place where that client is built.
 */
package app.di;

import android.util.Log;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import optisantis.api.OptiSantisCategoriesWs;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;
import org.koin.core.parameter.DefinitionParameters;

final class OptiSantisServiceDefinition extends Lambda<OptiSantisCategoriesWs> implements Function2<Scope, DefinitionParameters, OptiSantisCategoriesWs> {
    final public static OptiSantisServiceDefinition INSTANCE;

    OptiSantisServiceDefinition() {
        super(2);
    }

    @Override
    public final OptiSantisCategoriesWs invoke(Scope $this$factory, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        Log.d("example-di", "factory optisantis service");


        // Text the null check reports if Retrofit.create returns null; it only labels the failure
        // and has no effect on the result.
        String message = "get<Retrofit>().create(O\u2026antisService::class.java)";
        Object service = ((Retrofit)$this$factory.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(OptiSantisCategoriesWs.class);
        Intrinsics.checkNotNullExpressionValue(service, message);
        OptiSantisCategoriesWs opti_service = (OptiSantisCategoriesWs)service;
        return opti_service;
    }

    static {
        OptiSantisServiceDefinition instance = new OptiSantisServiceDefinition();
        INSTANCE = instance;
    }
}
