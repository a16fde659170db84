/*
 * Builds an OptiSantisDetailWs from the OptiSantisCategoriesWs found in the Koin scope and logs
 * each build. It resolves the same OptiSantisCategoriesWs type as
 * OptiSantisCategoriesRepositoryDefinition and OptiSantisProfessionalNameWsDefinition.
 */
package app.di;

import android.util.Log;

import optisantis.OptiSantisDetailWs;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import optisantis.api.OptiSantisCategoriesWs;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class OptiSantisProfessionalDetailWsDefinition extends Lambda<OptiSantisDetailWs> implements Function2<Scope, DefinitionParameters, OptiSantisDetailWs> {
    final public static OptiSantisProfessionalDetailWsDefinition INSTANCE;

    OptiSantisProfessionalDetailWsDefinition() {
        super(2);
    }

    @Override
    public final OptiSantisDetailWs invoke(Scope $this$scoped, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        Log.d("example-di", "single OptiSantisProfessionalDetailWS");

        // A null qualifier and null parameters request Koin's default definition of
        // OptiSantisCategoriesWs, the same lookup the other OptiSantis definitions make.
        return new OptiSantisDetailWs((OptiSantisCategoriesWs) $this$scoped.get(Reflection.getOrCreateKotlinClass(OptiSantisCategoriesWs.class), null, null));
    }

    static {
        OptiSantisProfessionalDetailWsDefinition instance = new OptiSantisProfessionalDetailWsDefinition();
        INSTANCE = instance;
    }
}
