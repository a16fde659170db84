/*
 * Wraps one non-null value as a Glide Resource: the constructor rejects null, getSize reports 1
 * whatever the value, and recycle releases nothing.
 */
package app.holder;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public class SingleValueHolder<T> implements Resource<T> {
    protected final T value;

    public SingleValueHolder(T value) {
        this.value = Preconditions.checkNotNull(value);
    }

    @Override
    public Class<T> getResourceClass() {
        // Gives the value's runtime class, which may be a subclass of T.
        return (Class<T>) value.getClass();
    }

    @Override
    public final T get() {
        return value;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
