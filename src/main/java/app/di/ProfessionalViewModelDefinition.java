/*
 * Builds a ProfessionalDetailViewModel around the ProfessionalRepository resolved from the Koin
 * scope. In this document, EmptyRepositoryDefinition is one definition that produces a
 * ProfessionalRepository, as a ProfessionalRepositoryImpl built with no constructor arguments.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import locator.ProfessionalDetailViewModel;
import org.koin.core.scope.Scope;
import professional.data.ProfessionalRepository;
import org.koin.core.parameter.DefinitionParameters;

final class ProfessionalViewModelDefinition extends Lambda<ProfessionalDetailViewModel> implements Function2<Scope, DefinitionParameters, ProfessionalDetailViewModel> {
    final public static ProfessionalViewModelDefinition INSTANCE;

    ProfessionalViewModelDefinition() {
        // The arity of 2 passed to Kotlin's Lambda matches the two arguments of Function2.invoke.
        super(2);
    }

    @Override
    public final ProfessionalDetailViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // A new view model is made on every invoke; only the repository may be shared, depending
        // on its own registration.
        return new ProfessionalDetailViewModel((ProfessionalRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ProfessionalRepository.class), null, null));
    }

    static {
        ProfessionalViewModelDefinition instance = new ProfessionalViewModelDefinition();
        INSTANCE = instance;
    }
}
