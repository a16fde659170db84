package app.koin;

import android.content.ComponentCallbacks;

import kotlin.jvm.internal.Intrinsics;

public final class KoinExtKt {
    public static final ra.a_2 getKoin(ComponentCallbacks componentCallbacks) {
        Intrinsics.checkParameterIsNotNull(componentCallbacks, "$this$getKoin");
        // Implementers of ra.c_2 supply their own value; every other component falls back to
        // sa.a_2.a().d().
        if (componentCallbacks instanceof ra.c_2) {
            return ((ra.c_2) componentCallbacks).h();
        }
        return sa.a_2.a().d();
    }
}
