package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Declares the "session" scope of the module.
final class SessionModule2 extends Lambda implements Function1 {
    public static final SessionModule2 INSTANCE = new SessionModule2();

    SessionModule2() {
        super(1);
    }

    /**
     * Attaches SessionDefinitions under "session". NewsSessionModule passes the same name with a
     * set that registers none of the same classes.
     */
    public final void install(xa.a_2 $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        $this$module.e(za.b_2.a("session"), SessionDefinitions.INSTANCE);
    }

    @Override
    public Object invoke(Object obj) {
        install((xa.a_2) obj);
        return Unit.INSTANCE;
    }
}
