/*
 * Walks an int arithmetic progression from first toward last by step, handing out each value
 * through a() while hasNext() reports whether one remains. The constructor decides up front
 * whether the progression is empty, and a() ends only when the current value equals last exactly.
 */
package ranges;

import java.util.NoSuchElementException;

import v4.t_2;

public final class IntProgressionIterator extends t_2 {

    public int next;
    public final int last;
    public final int step;
    public boolean hasNextValue;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;

        boolean shouldIterate = true;
        // A zero step takes the else branch, so it counts as descending.
        if (step > 0) {
            if (first > last) {
                shouldIterate = false;
            }
        } else {
            if (first < last) {
                shouldIterate = false;
            }
        }

        hasNextValue = shouldIterate;
        // An empty progression starts at its last element so that the first call fails
        if (shouldIterate) {
            next = first;
        } else {
            next = last;
        }
    }

    @Override
    public int a() {
        int value = next;
        // For first 1, last 5, step 2 the calls return 1, 3, 5; returning 5 clears hasNextValue,
        // and any further call throws.
        if (value == last) {
            if (!hasNextValue) throw new NoSuchElementException();
            hasNextValue = false;
        } else {
            next += step;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return hasNextValue;
    }
}
