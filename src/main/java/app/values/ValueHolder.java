/*
 * Combines a Kotlin property and a no-argument function over one value type V, read through get().
 */
package app.values;

import kotlin.jvm.functions.Function0;

public interface ValueHolder<V> extends kotlin.reflect.KProperty<V>, Function0<V> {
    V get();
}
