/*
 * Creates a lazily computed value; mask 2 leaves the lock unset, so the returned instance
 * synchronizes on itself.
 */
package app.solralia;

import functions.Producer;
import intrinsics.Checks;

public class LazyKt {
    public static final <T> Lazy<T> lazy(Producer<? extends T> initializer) {
        Checks.checkNotNullParameter(initializer, "initializer");
        return new SynchronizedLazyImpl<T>(initializer, null, 2, null);
    }
}
