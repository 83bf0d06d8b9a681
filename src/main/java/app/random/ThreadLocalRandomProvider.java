/*
 * Supplies the calling thread's ThreadLocalRandom as the RandomSource, checked for null before it
 * is returned.
 */
package app.random;

import common.Checks;
import platform.RandomSource;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends RandomSource {
    @Override
    public Random getRandom() {
        final ThreadLocalRandom current = ThreadLocalRandom.current();
        Checks.checkNotNull(current, "current()");
        return current;
    }
}
