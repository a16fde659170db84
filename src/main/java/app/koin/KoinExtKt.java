package app.koin;

import android.content.ComponentCallbacks;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class KoinExtKt {
    public static final Koin getKoin(ComponentCallbacks componentCallbacks) {
        Intrinsics.checkParameterIsNotNull(componentCallbacks, "$this$getKoin");
        // Implementers of KoinComponent supply their own value; every other component falls back to
        // GlobalContext.get().
        if (componentCallbacks instanceof KoinComponent) {
            return ((KoinComponent) componentCallbacks).getKoin();
        }
        return GlobalContext.INSTANCE.get();
    }
}
