/*
 * Immutable holder of two values with value-based equality; component1 and component2 mirror the
 * getters for destructuring-style access, and serializing it succeeds only if both values are
 * serializable.
 */
package app.solralia;

import java.io.Serializable;

import intrinsics.Checks;

/**
 * Represents a generic pair of two values.
 */
public final class Pair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public final A getFirst() {
        return first;
    }

    public final B getSecond() {
        return second;
    }

    public final A component1() {
        return first;
    }

    public final B component2() {
        return second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Pair)) return false;

        Pair<?, ?> pair = (Pair<?, ?>) other;

        if (!Checks.areEqual(first, pair.first)) return false;
        return Checks.areEqual(second, pair.second);
    }

    @Override
    public int hashCode() {
        // The first hash is scaled by 31 before the second is added, so swapped values usually
        // hash differently; null counts as 0, e.g. (null, x) hashes to x.hashCode().
        int result = (first == null ? 0 : first.hashCode()) * 31;
        result += (second == null ? 0 : second.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
