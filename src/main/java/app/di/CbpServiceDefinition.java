/*
 * Creates the CbpApi client: invoke fetches the Retrofit instance from the Koin scope, asks it to
 * create an implementation of the CbpApi interface and logs once per call. The CBP data-source
 * definitions in this document resolve CbpApi.
 */
package app.di;

import android.util.Log;

import cbp.api.CbpApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;
import org.koin.core.parameter.DefinitionParameters;

final class CbpServiceDefinition extends Lambda<CbpApi> implements Function2<Scope, DefinitionParameters, CbpApi> {
    final public static CbpServiceDefinition INSTANCE;

    CbpServiceDefinition() {
        super(2);
    }

    @Override
    public final CbpApi invoke(Scope $this$factory, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        Log.d("example-di", "factory cbpservice");

        // Message for the null check below: if Retrofit.create returned null, the thrown
        // NullPointerException names this expression.
        String message = "get<Retrofit>().create(CBPService::class.java)";
        Object service = ((Retrofit)$this$factory.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(CbpApi.class);
        Intrinsics.checkNotNullExpressionValue(service, message);
        CbpApi retrofit = (CbpApi)service;
        return retrofit;
    }

    static {
        CbpServiceDefinition instance = new CbpServiceDefinition();
        INSTANCE = instance;
    }
}
