package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import sso.esesame.viewmodel.SsoEsesameViewModel;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SsoEsesameViewModelFactory extends Lambda<SsoEsesameViewModel> implements Function2<Scope, DefinitionParameters, SsoEsesameViewModel> {
    public static final SsoEsesameViewModelFactory INSTANCE = new SsoEsesameViewModelFactory();

    SsoEsesameViewModelFactory() {
        super(2);
    }

    /**
     * Both arguments are only null-checked. Every call returns a new SsoEsesameViewModel
     * with no lookup.
     */
    @Override
    public final SsoEsesameViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new SsoEsesameViewModel();
    }
}
