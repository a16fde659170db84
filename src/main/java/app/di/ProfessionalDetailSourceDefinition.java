/*
 * Koin definition function that builds nothing: it returns the scope's CbpDataSource under the
 * ProfessionalDetailSource type.
 */
package app.di;

import datasource.CbpDataSource;
import datasource.ProfessionalDetailSource;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * The CBP professionals source is the professionals repository registered as CbpDataSource, so both names share one instance per scope.
 */
final class ProfessionalDetailSourceDefinition extends Lambda<ProfessionalDetailSource> implements Function2<Scope, DefinitionParameters, ProfessionalDetailSource> {
    public static final ProfessionalDetailSourceDefinition INSTANCE = new ProfessionalDetailSourceDefinition();

    ProfessionalDetailSourceDefinition() {
        super(2);
    }

    @Override
    public final ProfessionalDetailSource invoke(Scope $this$scoped, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // The cast requires the object bound to CbpDataSource, a ProfessionalRepository from
        // CbpDataSourceDefinition, to implement ProfessionalDetailSource; otherwise the lookup
        // fails with ClassCastException. The returned object lives as long as the CbpDataSource
        // definition keeps it.
        return (ProfessionalDetailSource) $this$scoped.get(Reflection.getOrCreateKotlinClass(CbpDataSource.class), null, null);
    }
}
