/*
 * Attaches the news definitions to the Koin scope named "session" of the module it is invoked
 * with. invoke casts its argument to Module and calls install, which gives Module.scope
 * NewsSessionDefinitions.INSTANCE as the block that fills that scope. SessionModule2 uses the same
 * scope name.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.module.Module;
import org.koin.core.qualifier.QualifierKt;

// Declares the news definitions of the "session" scope.
final class NewsSessionModule extends Lambda implements Function1 {
    public static final NewsSessionModule INSTANCE = new NewsSessionModule();

    NewsSessionModule() {
        super(1);
    }

    public final void install(Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        $this$module.scope(QualifierKt.named("session"), NewsSessionDefinitions.INSTANCE);
    }

    @Override
    public Object invoke(Object obj) {
        install((Module) obj);
        return Unit.INSTANCE;
    }
}
