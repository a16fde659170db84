/*
 * Extends MutableLiveData so that each value passed to setValue reaches at most one observer call.
 * setValue raises a shared pending flag. Every observer given to observe is wrapped so that it
 * forwards a value only if it can first clear that flag atomically.
 */
package app.util;

import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

/* Delivers each value set to a single observer, once. */
public final class SingleLiveEvent<T> extends androidx.lifecycle.MutableLiveData<T> {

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

    @Override
    public void observe(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Registration still goes ahead; the warning only signals that extra observers will miss
        // values that another observer has already taken.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, o -> {
            notifyIfPending(this, observer, o);
        });
    }

    private static final void notifyIfPending(SingleLiveEvent this$0, androidx.lifecycle.Observer $observer, Object t) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($observer, "$observer");
        // For example, with two observers and setValue(x), the first wrapper flips pending from
        // true to false and delivers x, and the second sees false and skips. A value that LiveData
        // replays to a new observer is also dropped once it has been consumed.
        if (this$0.pending.compareAndSet(true, false)) {
            $observer.onChanged(t);
        }
    }

    @Override
    public void setValue(T t) {
        // Pending must be raised before super.setValue, because LiveData dispatches to active
        // observers inside that call; otherwise they would see false and drop the value.
        this.pending.set(true);
        super.setValue(t);
    }
}
