/*
 * Pins an int into the inclusive range min..max in two equivalent ways, e.g. clamp(7, 0, 5) and
 * clampInPlace(7, 0, 5) both give 5.
 */
package math;

public class MathUtils {

    public static int clamp(int value, int min, int max) {

        if (value < min) {
            return min;
        }

        if (value > max) {
            return max;
        }

        return value;
    }


    public static int clampInPlace(int value, int min, int max) {

        if (value < min) {
            value = min;


        } else if (value > max) {
            value = max;
        }

        return value;
    }
}
