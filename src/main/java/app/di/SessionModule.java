/*
 * Declaration lambda for the session module in KoinModules. It opens a scope block named "session"
 * and hands its contents to SessionScopeModule. Those definitions therefore resolve only through a
 * scope created with that qualifier, which is what openSessionScope does.
 */
package app.di;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import org.koin.core.module.Module;
import org.koin.core.qualifier.QualifierKt;

final class SessionModule extends Lambda implements Function1 {
    public static final SessionModule INSTANCE = new SessionModule();

    SessionModule() {
        super(1);
    }

    public final void invoke(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        module.scope(QualifierKt.named("session"), SessionScopeModule.INSTANCE);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object p1) {
        // Erased Function1 bridge: casts its argument to Module and returns Unit.
        invoke((Module) p1);
        return Unit.INSTANCE;
    }
}
