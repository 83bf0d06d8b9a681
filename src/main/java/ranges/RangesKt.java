/*
 * Static helpers that return the larger or smaller of two int or long values, returning the first
 * argument on a tie, plus downTo, which passes from, to and a step of -1 to a_2.h.a.
 */
package ranges;

public class RangesKt extends d_2 {
    public RangesKt() {
        super();
    }

    public static final int maxOf(int a, int b) {
        return a >= b ? a : b;
    }

    public static final long maxOf(long a, long b) {
        return a >= b ? a : b;
    }

    public static final int minOf(int a, int b) {
        return a <= b ? a : b;
    }


    public static final long minOf(long a, long b) {
        return a <= b ? a : b;

    }

    // Descending progression with step -1
    public static final a_2 downTo(int from, int to) {
        return a_2.h.a(from, to, -1);
    }


}
