package app.di;

import app.di2.Scope;

import f9.Function2;

import g9.Intrinsics;
import g9.Lambda;

/**
 * UrlProvider holds no state, so building a new one on each lookup costs only an allocation.
 */
final class UrlProviderDefinition extends Lambda<UrlProvider> implements Function2<Scope, ya.a_2, UrlProvider> {
    public static final UrlProviderDefinition INSTANCE = new UrlProviderDefinition();

    UrlProviderDefinition() {
        super(2);
    }

    @Override // f9.Function2
    public final UrlProvider invoke(Scope scope, ya.a_2 it) {
        Intrinsics.f(scope, "$this$factory");
        Intrinsics.f(it, "it");
        return new UrlProvider();
    }
}
