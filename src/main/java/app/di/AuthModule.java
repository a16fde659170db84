package app.di;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import org.koin.core.module.Module;

/**
 * Declares no definitions: nothing in the app resolves a dependency from this module.
 */
final class AuthModule extends Lambda implements Function1 {
    public static final AuthModule INSTANCE = new AuthModule();

    AuthModule() {
        super(1);
    }

    public final void invoke(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object p1) {
        invoke((Module) p1);
        return Unit.INSTANCE;
    }
}
