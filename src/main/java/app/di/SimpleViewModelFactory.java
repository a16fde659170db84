/*
 * Builds a FenreVanHomeViewModel for a view-model definition without looking anything up in the
 * scope. INSTANCE is the single reusable factory object, and the class has no other fields.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import fenrevan.FenreVanHomeViewModel;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SimpleViewModelFactory extends Lambda<FenreVanHomeViewModel> implements Function2<Scope, DefinitionParameters, FenreVanHomeViewModel> {
    public static final SimpleViewModelFactory INSTANCE = new SimpleViewModelFactory();

    SimpleViewModelFactory() {
        // Arity 2 matches the two parameters of invoke, the scope and the definition parameters.
        super(2);
    }

    /**
     * Both arguments are only null-checked. Every call returns a new FenreVanHomeViewModel
     * with no lookup.
     */
    @Override
    public final FenreVanHomeViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new FenreVanHomeViewModel();
    }
}
