/*
 * Assembles a TalveZoMapViewModel from three dependencies looked up in the Koin scope: a
 * FilteredFetcher, a RelatedFetcher and a ProfessionalRepository. EmptyRepositoryDefinition is one
 * definition in this document that produces a ProfessionalRepository.
 */
package app.di;

import app.data.fetch.FilteredFetcher;
import app.data.fetch.RelatedFetcher;
import app.talvezo.map.TalveZoMapViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import professional.data.ProfessionalRepository;
import org.koin.core.parameter.DefinitionParameters;

final class CbpViewModelDefinition extends Lambda<TalveZoMapViewModel> implements Function2<Scope, DefinitionParameters, TalveZoMapViewModel> {


    /**
     * Single instance set in the static initializer; the class keeps no per-call state.
     */
    final public static CbpViewModelDefinition INSTANCE;

    CbpViewModelDefinition() {
        super(2);
    }

    @Override
    public final TalveZoMapViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        Object resolved = $this$viewModel.get(Reflection.getOrCreateKotlinClass(FilteredFetcher.class), null, null);
        FilteredFetcher filteredFetcher = (FilteredFetcher) resolved;
        resolved = $this$viewModel.get(Reflection.getOrCreateKotlinClass(RelatedFetcher.class), null, null);
        RelatedFetcher relatedFetcher = (RelatedFetcher) resolved;
        resolved = $this$viewModel.get(Reflection.getOrCreateKotlinClass(ProfessionalRepository.class), null, null);
        ProfessionalRepository repository = (ProfessionalRepository) resolved;
        // The lookup order (filtered, related, repository) differs from the constructor order,
        // which takes relatedFetcher first. Any reordering on either side must keep each fetcher
        // in its own constructor slot.
        return new TalveZoMapViewModel(relatedFetcher, filteredFetcher, repository);
    }

    static {
        CbpViewModelDefinition instance = new CbpViewModelDefinition();
        INSTANCE = instance;
    }
}
