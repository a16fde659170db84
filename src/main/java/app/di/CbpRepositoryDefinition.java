/*
 * Produces a DetailFetcher, the type CategoriesViewModelDefinition resolves: invoke looks up a
 * CbpDataSource in the Koin scope and wraps it in a new ProfessionalDetailImpl.
 */
package app.di;

import app.data.fetch.DetailFetcher;
import datasource.CbpDataSource;
import domain.category.ProfessionalDetailImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class CbpRepositoryDefinition extends Lambda<DetailFetcher> implements Function2<Scope, DefinitionParameters, DetailFetcher> {
    final public static CbpRepositoryDefinition INSTANCE;

    CbpRepositoryDefinition() {
        super(2);
    }

    @Override
    public final DetailFetcher invoke(Scope $this$scoped, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // The CbpDataSource is looked up on each invoke, so every new ProfessionalDetailImpl gets
        // whatever instance the scope hands out at that moment.
        return (DetailFetcher)(new ProfessionalDetailImpl((CbpDataSource)$this$scoped.get(Reflection.getOrCreateKotlinClass(CbpDataSource.class), null, null)));
    }

    static {
        CbpRepositoryDefinition instance = new CbpRepositoryDefinition();
        INSTANCE = instance;
    }
}
