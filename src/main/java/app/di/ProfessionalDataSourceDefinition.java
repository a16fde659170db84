/*
 * Koin definition function: each invoke resolves three collaborators from the calling scope and
 * builds a CategoryRepository from them, returned as ProfessionalDataSource.
 */
package app.di;

import app.cbp.remote.RemoteCbpCategoryDataSource;
import app.search.top.TopSearchSource;
import datasource.ProfessionalDataSource;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import locator.CategoryRepository;
import optisantis.OptiSantisService;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds the category source from the CBP and OptiSantis category services and the home model's top searches.
 */
final class ProfessionalDataSourceDefinition extends Lambda<ProfessionalDataSource> implements Function2<Scope, DefinitionParameters, ProfessionalDataSource> {
    /**
     * Holds no state, so this one instance serves every invoke.
     */
    public static final ProfessionalDataSourceDefinition INSTANCE = new ProfessionalDataSourceDefinition();

    ProfessionalDataSourceDefinition() {
        super(2);
    }

    @Override
    public final ProfessionalDataSource invoke(Scope $this$scoped, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // Arguments follow the constructor's order: first RemoteCbpCategoryDataSource, whose
        // fetchCategory makes one CbpApi.getCategories call, then OptiSantisService and
        // TopSearchSource. Koin throws at the first one with no definition in reach, before the
        // repository exists.
        return new CategoryRepository((RemoteCbpCategoryDataSource) $this$scoped.get(Reflection.getOrCreateKotlinClass(RemoteCbpCategoryDataSource.class), null, null), (OptiSantisService) $this$scoped.get(Reflection.getOrCreateKotlinClass(OptiSantisService.class), null, null), (TopSearchSource) $this$scoped.get(Reflection.getOrCreateKotlinClass(TopSearchSource.class), null, null));
    }
}
