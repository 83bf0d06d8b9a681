package app.solralia;

import java.io.Serializable;

import functions.Producer;
import intrinsics.Checks;
import intrinsics.DefaultConstructorMarker;

/**
 * A Kotlin lite implementation of a synchronized and lazily initialized value.
 */
public final class SynchronizedLazyImpl<T> implements Lazy<T>, Serializable {

    public final Object lock;
    public Producer<? extends T> initializer;
    /**
     * Holds the Uninitialized sentinel until the producer runs; volatile so the unlocked read in
     * getValue sees a fully published value.
     */
    public volatile Object value;

    /**
     * Synchronized and lazily initialized value.
     *
     * @param initializer value initializer
     * @param lock        lock {@link Object} (nullable, if not provided this
     *                    instance is used as the lock)
     */
    public SynchronizedLazyImpl(Producer<? extends T> initializer, Object lock) {
        Checks.checkNotNullParameter(initializer, "initializer");

        this.initializer = initializer;
        this.value = Uninitialized.INSTANCE;
        this.lock = (lock != null) ? lock : this;
    }

    // Bit 1 of the mask marks the lock as not given.
    public SynchronizedLazyImpl(Producer initializer, Object lock, int mask, DefaultConstructorMarker marker) {
        this(initializer, (mask & 2) != 0 ? null : lock);
    }

    public boolean isInitialized() {
        return value != Uninitialized.INSTANCE;
    }

    @Override
    public T getValue() {
        Object current = value;
        // Lock-free fast path; null is a valid stored value because only the sentinel means unset.
        if (current != Uninitialized.INSTANCE) {
            return (T) current;
        }
        synchronized(lock) {
            // Re-read under the lock, since another thread may have stored a value while this one
            // waited.
            current = value;
            if (current == Uninitialized.INSTANCE) {
                Producer<? extends T> producer = this.initializer;
                Checks.checkNotNull(producer);
                // If produce throws, value stays the sentinel and a later call retries.
                current = producer.produce();
                value = current;
                // Releases whatever the producer captured once it has run successfully.
                initializer = null;
            }
        }
        return (T) current;
    }

    @Override
    public String toString() {
        // Does not force initialization.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
