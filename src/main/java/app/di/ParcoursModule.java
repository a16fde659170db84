package app.di;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import org.koin.core.module.Module;

/**
 * Declares no definitions yet. The Parcours*Definition factories of this folder belong here,
 * under the "session" scope, once the parcours classes they build are part of the app.
 */
final class ParcoursModule extends Lambda implements Function1 {
    public static final ParcoursModule INSTANCE = new ParcoursModule();

    ParcoursModule() {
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
