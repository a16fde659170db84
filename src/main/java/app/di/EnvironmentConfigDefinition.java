package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.environment.EnvironmentConfig;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * The developer settings' EnvironmentConfig: a pure lookup, so every call returns a new one with
 * nothing looked up.
 */
final class EnvironmentConfigDefinition extends Lambda<EnvironmentConfig> implements Function2<Scope, DefinitionParameters, EnvironmentConfig> {
    public static final EnvironmentConfigDefinition INSTANCE = new EnvironmentConfigDefinition();

    EnvironmentConfigDefinition() {
        super(2);
    }

    @Override
    public final EnvironmentConfig invoke(Scope $this$viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new EnvironmentConfig();
    }
}
