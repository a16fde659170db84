/*
 * Builds an OptiSantisNameWs around the OptiSantisCategoriesWs resolved from the Koin scope and
 * writes a debug log each time. It mirrors OptiSantisProfessionalDetailWsDefinition apart from the
 * class built and the log text.
 */
package app.di;

import android.util.Log;

import optisantis.OptiSantisNameWs;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import optisantis.api.OptiSantisCategoriesWs;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class OptiSantisProfessionalNameWsDefinition extends Lambda<OptiSantisNameWs> implements Function2<Scope, DefinitionParameters, OptiSantisNameWs> {
    /**
     * Created once when the class initializes; because it holds no state, it serves every
     * resolution.
     */
    final public static OptiSantisProfessionalNameWsDefinition INSTANCE;

    OptiSantisProfessionalNameWsDefinition() {
        super(2);
    }

    @Override
    public final OptiSantisNameWs invoke(Scope $this$scoped, DefinitionParameters it) {
        // Both arguments are checked before use, and a null scope or parameters object raises a
        // NullPointerException naming that argument.
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        Log.d("example-di", "single OptiSantisProfessionalNameWS");

        return new OptiSantisNameWs((OptiSantisCategoriesWs) $this$scoped.get(Reflection.getOrCreateKotlinClass(OptiSantisCategoriesWs.class), null, null));
    }

    static {
        OptiSantisProfessionalNameWsDefinition instance = new OptiSantisProfessionalNameWsDefinition();
        INSTANCE = instance;
    }
}
