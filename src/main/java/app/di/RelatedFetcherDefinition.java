/*
 * Koin definition function: each invoke wraps the scope's CbpDataSource in a new
 * ProfessionalFilterImpl, returned as RelatedFetcher.
 */
package app.di;

import app.data.fetch.RelatedFetcher;
import datasource.CbpDataSource;
import domain.category.ProfessionalFilterImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds the OptiSantis search around a point over the session's OptiSantis professionals source.
 */
final class RelatedFetcherDefinition extends Lambda<RelatedFetcher> implements Function2<Scope, DefinitionParameters, RelatedFetcher> {
    /**
     * Holds no state, so this one instance serves every invoke.
     */
    public static final RelatedFetcherDefinition INSTANCE = new RelatedFetcherDefinition();

    RelatedFetcherDefinition() {
        super(2);
    }

    @Override
    public final RelatedFetcher invoke(Scope $this$scoped, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // Takes CbpDataSource directly, while FilteredFetcherDefinition reaches the same
        // definition through ProfessionalDetailSource. Both therefore depend on the
        // ProfessionalRepository that CbpDataSourceDefinition builds.
        return new ProfessionalFilterImpl((CbpDataSource) $this$scoped.get(Reflection.getOrCreateKotlinClass(CbpDataSource.class), null, null));
    }
}
