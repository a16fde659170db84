/*
 * Koin definition function: each invoke looks up ProfessionalDataSource in the calling scope and
 * wraps it in a new GetAllCategories, returned as a CategoryFetcher.
 */
package app.di;

import app.data.fetch.CategoryFetcher;
import datasource.ProfessionalDataSource;
import domain.category.GetAllCategories;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds the category fetcher of the search page over the session's category source.
 */
final class CategoryFetcherDefinition extends Lambda<CategoryFetcher> implements Function2<Scope, DefinitionParameters, CategoryFetcher> {
    public static final CategoryFetcherDefinition INSTANCE = new CategoryFetcherDefinition();

    CategoryFetcherDefinition() {
        super(2);
    }

    @Override
    public final CategoryFetcher invoke(Scope $this$scoped, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // The lookup uses no qualifier and no parameters; if no ProfessionalDataSource definition
        // is reachable from this scope, Koin throws instead of returning null.
        return new GetAllCategories((ProfessionalDataSource) $this$scoped.get(Reflection.getOrCreateKotlinClass(ProfessionalDataSource.class), null, null));
    }
}
