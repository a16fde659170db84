/*
 * Koin definition function that resolves four services from the calling scope and passes them to a
 * new ProfessionalRepository, returned as CbpDataSource.
 */
package app.di;

import app.cbp.remote.CBPProfessionalSearchWS;
import datasource.CbpDataSource;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import locator.mapper.ProfessionalRepository;
import optisantis.OptiSantisCategoriesRepository;
import optisantis.OptiSantisDetailWs;
import optisantis.OptiSantisNameWs;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds the professionals repository over the CBP search and the three OptiSantis services.
 */
final class CbpDataSourceDefinition extends Lambda<CbpDataSource> implements Function2<Scope, DefinitionParameters, CbpDataSource> {
    /**
     * Holds no state, so this one instance serves every invoke.
     */
    public static final CbpDataSourceDefinition INSTANCE = new CbpDataSourceDefinition();

    CbpDataSourceDefinition() {
        super(2);
    }

    @Override
    public final CbpDataSource invoke(Scope $this$scoped, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // Arguments are resolved left to right in the constructor's order: categories repository,
        // CBP search, name service, then detail service. The first one with no definition makes
        // Koin throw before the repository is built.
        return new ProfessionalRepository((OptiSantisCategoriesRepository) $this$scoped.get(Reflection.getOrCreateKotlinClass(OptiSantisCategoriesRepository.class), null, null), (CBPProfessionalSearchWS) $this$scoped.get(Reflection.getOrCreateKotlinClass(CBPProfessionalSearchWS.class), null, null), (OptiSantisNameWs) $this$scoped.get(Reflection.getOrCreateKotlinClass(OptiSantisNameWs.class), null, null), (OptiSantisDetailWs) $this$scoped.get(Reflection.getOrCreateKotlinClass(OptiSantisDetailWs.class), null, null));
    }
}
