/*
 * Attaches the definitions of SessionDefinitions to the Koin scope named "session" of a module.
 * invoke casts its argument to Module and calls install. A non-Module argument fails the cast, and
 * a null one fails install's null check.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.module.Module;
import org.koin.core.qualifier.QualifierKt;

// Declares the "session" scope of the module.
final class SessionModule2 extends Lambda implements Function1 {
    public static final SessionModule2 INSTANCE = new SessionModule2();

    SessionModule2() {
        super(1);
    }

    public final void install(Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        $this$module.scope(QualifierKt.named("session"), SessionDefinitions.INSTANCE);
    }

    @Override
    public Object invoke(Object obj) {
        install((Module) obj);
        return Unit.INSTANCE;
    }
}
