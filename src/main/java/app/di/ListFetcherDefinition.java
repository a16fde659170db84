/*
 * Koin definition function: each invoke wraps the scope's ProfessionalDataSource in a new
 * GetTopRechercheCategories, returned as ListFetcher.
 */
package app.di;

import app.data.fetch.ListFetcher;
import datasource.ProfessionalDataSource;
import domain.category.GetTopRechercheCategories;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds the "top searches" fetcher over the session's category source.
 */
final class ListFetcherDefinition extends Lambda<ListFetcher> implements Function2<Scope, DefinitionParameters, ListFetcher> {
    public static final ListFetcherDefinition INSTANCE = new ListFetcherDefinition();

    ListFetcherDefinition() {
        // Arity 2 matches invoke's scope and parameters.
        super(2);
    }

    @Override
    public final ListFetcher invoke(Scope $this$scoped, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // Same source lookup as CategoryFetcherDefinition; only the use case differs, so both
        // fetchers read categories from the CategoryRepository built by
        // ProfessionalDataSourceDefinition.
        return new GetTopRechercheCategories((ProfessionalDataSource) $this$scoped.get(Reflection.getOrCreateKotlinClass(ProfessionalDataSource.class), null, null));
    }
}
