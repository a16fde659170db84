package app.di;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import org.koin.core.module.Module;

/**
 * Module declaration that declares no definitions, for the modules of KoinModules from which
 * nothing in the app resolves a dependency.
 */
abstract class EmptyModuleDeclaration extends Lambda implements Function1 {

    EmptyModuleDeclaration() {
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
