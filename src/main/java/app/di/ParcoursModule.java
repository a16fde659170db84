package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.module.Module;
import org.koin.core.qualifier.QualifierKt;

/**
 * Attaches the health-coach programme definitions (ParcoursDefinitions: the Parcours*Definition
 * factories of this folder) under the "session" scope, as SessionModule2 does for the
 * professional search.
 */
final class ParcoursModule extends Lambda implements Function1 {
    public static final ParcoursModule INSTANCE = new ParcoursModule();

    ParcoursModule() {
        super(1);
    }

    public final void install(Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        $this$module.scope(QualifierKt.named("session"), ParcoursDefinitions.INSTANCE);
    }

    @Override
    public Object invoke(Object obj) {
        install((Module) obj);
        return Unit.INSTANCE;
    }
}
