/*
 * Factory function that SessionScopeModule registers for UrlProvider. Each run returns a new
 * UrlProvider, which holds no state because getPckUrl rereads preferences.
 */
package app.di;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;

final class UrlProviderDefinition extends Lambda<UrlProvider> implements Function2<Scope, DefinitionParameters, UrlProvider> {
    public static final UrlProviderDefinition INSTANCE = new UrlProviderDefinition();

    UrlProviderDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final UrlProvider invoke(Scope scope, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both arguments are only null-checked; neither is used to build the provider.
        return new UrlProvider();
    }
}
