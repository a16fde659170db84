/*
 * Builds a MonitoringViewModel with no dependencies. The scope and the definition parameters are
 * only checked for null and are never used. Each invocation returns a new object, while INSTANCE
 * is the one shared factory.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import periodfilter.MonitoringViewModel;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class PlainObjectViewModelFactory extends Lambda<MonitoringViewModel> implements Function2<Scope, DefinitionParameters, MonitoringViewModel> {
    public static final PlainObjectViewModelFactory INSTANCE = new PlainObjectViewModelFactory();

    PlainObjectViewModelFactory() {
        // Arity 2 tells Lambda that invoke takes two parameters.
        super(2);
    }

    @Override
    public final MonitoringViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new MonitoringViewModel();
    }
}
