/*
 * Builds a CBPProfessionalSearchWS around the CbpApi resolved from the Koin scope and logs a debug
 * line each time. It has the same shape as CbpCategoriesWsDefinition and differs only in the class
 * it wraps and the log text.
 */
package app.di;

import android.util.Log;

import app.cbp.remote.CBPProfessionalSearchWS;
import cbp.api.CbpApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class CbpProfessionalSearchWsDefinition extends Lambda<CBPProfessionalSearchWS> implements Function2<Scope, DefinitionParameters, CBPProfessionalSearchWS> {
    final public static CbpProfessionalSearchWsDefinition INSTANCE;

    CbpProfessionalSearchWsDefinition() {
        super(2);
    }

    @Override
    public final CBPProfessionalSearchWS invoke(Scope $this$scoped, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        Log.d("example-di", "single CBPProfessionalSearchWS");

        // A null qualifier and null parameters ask Koin for the default, unqualified CbpApi
        // definition, which is the same lookup CbpCategoriesWsDefinition makes.
        return new CBPProfessionalSearchWS((CbpApi) $this$scoped.get(Reflection.getOrCreateKotlinClass(CbpApi.class), null, null));
    }

    static {
        CbpProfessionalSearchWsDefinition instance = new CbpProfessionalSearchWsDefinition();
        INSTANCE = instance;
    }
}
