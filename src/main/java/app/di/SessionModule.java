package app.di;

import f9.Function1;

import g9.Intrinsics;
import g9.Lambda;

import u8.Unit;

import xa.Module;

/**
 * Declares the "session" scope and fills it from SessionScopeModule. This qualifier must stay
 * equal to the one used by openSessionScope.
 */
final class SessionModule extends Lambda implements Function1 {
    public static final SessionModule INSTANCE = new SessionModule();

    SessionModule() {
        super(1);
    }

    public final void invoke(Module module) {
        Intrinsics.f(module, "$this$module");
        module.e(za.b_2.a("session"), SessionScopeModule.INSTANCE);
    }

    @Override // f9.Function1
    public Object invoke(Object p1) {
        invoke((Module) p1);
        return Unit.INSTANCE;
    }
}
