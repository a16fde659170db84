/*
 * A Koin definition function that builds the SearchFetcher: each call ignores the definition
 * parameters, resolves a CbpDataSource from the scope it is given and wraps it in a new
 * ProfessionalSearchImpl.
 */
package app.di;

import app.data.fetch.SearchFetcher;
import datasource.CbpDataSource;
import domain.category.ProfessionalSearchImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds the search by name over the session's OptiSantis professionals source.
 */
final class SearchFetcherDefinition extends Lambda<SearchFetcher> implements Function2<Scope, DefinitionParameters, SearchFetcher> {
    public static final SearchFetcherDefinition INSTANCE = new SearchFetcherDefinition();

    SearchFetcherDefinition() {
        // Arity 2 matches the two arguments of Function2.
        super(2);
    }

    @Override
    public final SearchFetcher invoke(Scope $this$scoped, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // A null qualifier and null parameters ask for the unqualified CbpDataSource binding.
        return new ProfessionalSearchImpl((CbpDataSource) $this$scoped.get(Reflection.getOrCreateKotlinClass(CbpDataSource.class), null, null));
    }
}
