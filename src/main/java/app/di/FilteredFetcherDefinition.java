/*
 * Koin definition function: each invoke wraps the scope's ProfessionalDetailSource in a new
 * SearchCBPProfessionals, returned as FilteredFetcher.
 */
package app.di;

import app.data.fetch.FilteredFetcher;
import datasource.ProfessionalDetailSource;
import domain.category.SearchCBPProfessionals;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds the CBP search on the map over the session's CBP professionals source.
 */
final class FilteredFetcherDefinition extends Lambda<FilteredFetcher> implements Function2<Scope, DefinitionParameters, FilteredFetcher> {
    public static final FilteredFetcherDefinition INSTANCE = new FilteredFetcherDefinition();

    FilteredFetcherDefinition() {
        super(2);
    }

    @Override
    public final FilteredFetcher invoke(Scope $this$scoped, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // ProfessionalDetailSource is defined as the scope's CbpDataSource cast, so this search
        // and RelatedFetcherDefinition's both end up on the ProfessionalRepository that
        // CbpDataSourceDefinition builds.
        return new SearchCBPProfessionals((ProfessionalDetailSource) $this$scoped.get(Reflection.getOrCreateKotlinClass(ProfessionalDetailSource.class), null, null));
    }
}
