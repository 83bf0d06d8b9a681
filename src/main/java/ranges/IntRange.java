/*
 * Inclusive int range start..end built on a_2 with step 1, with a() and b() as its first and last
 * bounds. It is empty when the first bound is greater than the last, and all empty ranges are
 * equal to each other and hash to -1, which is why EMPTY can use 1..0. toString prints both bounds
 * even for an empty range.
 */
package ranges;

public final class IntRange extends a_2 {
    @Override
    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            if (isEmpty() && ((IntRange) other).isEmpty()) return true;
            int aFirst = a();
            a_2 aRange = ((a_2) other);
            return aFirst == aRange.a() && b() == aRange.b();
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int hash = -1;
        if (!isEmpty()) {
            int first = a();
            // For 2..5 the hash is 2 * 31 + 5 = 67.
            hash = first * 31;
            int last = b();
            hash += last;
        }
        return hash;
    }

    @Override
    public boolean isEmpty() {
        return a() > b();
    }

    @Override
    public String toString() {
        return a() + ".." + b();
    }

    public IntRange(int start, int end) {
        super(start, end, 1);
    }

    public static final class IntRangeCompanion {
        public IntRangeCompanion() {
        }

        public IntRangeCompanion(f5.e_2 marker) {
            this();
        }
    }

    public static final IntRangeCompanion Companion = new IntRangeCompanion(null);

    public static final IntRange EMPTY = new IntRange(1, 0);
}
