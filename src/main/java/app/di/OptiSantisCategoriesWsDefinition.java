/*
 * Wraps the OptiSantisCategoriesWs resolved from the Koin scope in an OptiSantisCategoriesWsImpl
 * and logs a debug line per build. The declared return type is the concrete implementation class,
 * not the interface it wraps.
 */
package app.di;

import android.util.Log;

import app.optisantis.remote.OptiSantisCategoriesWsImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import optisantis.api.OptiSantisCategoriesWs;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class OptiSantisCategoriesWsDefinition extends Lambda<OptiSantisCategoriesWsImpl> implements Function2<Scope, DefinitionParameters, OptiSantisCategoriesWsImpl> {
    final public static OptiSantisCategoriesWsDefinition INSTANCE;

    OptiSantisCategoriesWsDefinition() {
        super(2);
    }

    @Override
    public final OptiSantisCategoriesWsImpl invoke(Scope $this$scoped, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // Logged under the example-di tag whenever this definition builds an object, so the count
        // of log lines shows how many instances were made.
        Log.d("example-di", "single OptiSantisCategoriesWS");

        return new OptiSantisCategoriesWsImpl((OptiSantisCategoriesWs) $this$scoped.get(Reflection.getOrCreateKotlinClass(OptiSantisCategoriesWs.class), null, null));
    }

    static {
        OptiSantisCategoriesWsDefinition instance = new OptiSantisCategoriesWsDefinition();
        INSTANCE = instance;
    }
}
