/*
 * Builds an OptiSantisCategoriesRepository around the OptiSantisCategoriesWs resolved from the
 * Koin scope. In this document, OptiSantisServiceDefinition is one definition that creates an
 * OptiSantisCategoriesWs through Retrofit.
 */
package app.di;

import optisantis.OptiSantisCategoriesRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import optisantis.api.OptiSantisCategoriesWs;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class OptiSantisCategoriesRepositoryDefinition extends Lambda<OptiSantisCategoriesRepository> implements Function2<Scope, DefinitionParameters, OptiSantisCategoriesRepository> {
    final public static OptiSantisCategoriesRepositoryDefinition INSTANCE;

    OptiSantisCategoriesRepositoryDefinition() {
        super(2);
    }

    @Override
    public final OptiSantisCategoriesRepository invoke(Scope $this$scoped, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // The scope lookup happens on every invoke. If no OptiSantisCategoriesWs definition is
        // registered, Koin throws instead of returning null.
        return new OptiSantisCategoriesRepository((OptiSantisCategoriesWs) $this$scoped.get(Reflection.getOrCreateKotlinClass(OptiSantisCategoriesWs.class), null, null));
    }

    static {
        OptiSantisCategoriesRepositoryDefinition instance = new OptiSantisCategoriesRepositoryDefinition();
        INSTANCE = instance;
    }
}
