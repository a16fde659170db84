package app.util;

import android.util.Log;

import g9.DefaultConstructorMarker;
import g9.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

/* Delivers each value set to a single observer, once. */
public final class SingleLiveEvent<T> extends androidx.lifecycle.v_2<T> {

    public static final Companion Companion = new Companion(null);
    private static final String TAG = "SingleLiveEvent";
    private final AtomicBoolean pending = new AtomicBoolean(false);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Every observer is wrapped so delivery goes through the shared pending flag. With several
     * observers, only the first to see a value receives it. The warning is only logged, and
     * registration still goes ahead.
     */
    @Override
    public void h(androidx.lifecycle.p_2 owner, androidx.lifecycle.w_2<? super T> observer) {
        Intrinsics.f(owner, "owner");
        Intrinsics.f(observer, "observer");
        if (g()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }
        super.h(owner, o -> {
            notifyIfPending(this, observer, o);
        });
    }

    private static final void notifyIfPending(SingleLiveEvent this$0, androidx.lifecycle.w_2 $observer, Object t) {
        Intrinsics.f(this$0, "this$0");
        Intrinsics.f($observer, "$observer");
        // compareAndSet clears the flag atomically, so each value set reaches at most one wrapped
        // observer, however many run.
        if (this$0.pending.compareAndSet(true, false)) {
            $observer.a(t);
        }
    }

    @Override
    public void n(T t) {
        // The flag is raised before the value is passed on, so the wrapped observers find it
        // pending.
        this.pending.set(true);
        super.n(t);
    }
}
