/*
 * Parses a string into a Long in a given radix, 10 by default, returning null instead of throwing
 * on empty input, a lone sign, a bad digit or overflow, with the sign applied at the end.
 */
package app.text;

import app.intrinsics.Checks;

public class StringToLongKt extends StringNumberBase {
    public static final Long parseLong(String str) {
        Checks.checkParameterNotNull(str, "<this>");
        return parseLong(str, 10);
    }

    public static final Long parseLong(String str, int radix) {
        Checks.checkParameterNotNull(str, "<this>");
        NumberRadix.checkRadix(radix);
        // the value is accumulated as a negative number so that Long.MIN_VALUE fits
        long result = 0;
        // Bound for positive results is -Long.MAX_VALUE; a leading '-' widens it to
        // Long.MIN_VALUE.
        long limit = -9223372036854775807L;
        int length = str.length();
        if (length <= 0) {
            return null;
        }
        int index = 0;
        int negative = 1;
        int firstChar = str.charAt(0);
        // Below '0' (48) only '-' (45) or '+' (43) may appear; a lone "-" returns null.
        if (Checks.compare(firstChar, 48) < 0) {
            if (length == 1) {
                return null;
            }
            if (firstChar == 45) {
                limit = Long.MIN_VALUE;
                index = 1;
            } else {
                if (firstChar != 43) {
                    return null;
                }
                negative = 0;
                index = 1;
            }
        } else {
            negative = 0;
        }
        // Marker value: the first time result drops below it, it is replaced by limit / radix, and
        // a result below that means the multiply would overflow.
        long limitBeforeMul = -256204778801521550L;
        while (index < length) {
            int digit = NumberRadix.digitOf(str.charAt(index), radix);
            if (digit < 0) {
                return null;
            }
            if (result < limitBeforeMul) {
                if (limitBeforeMul != -256204778801521550L) {
                    return null;
                }
                limitBeforeMul = limit / ((long) radix);
                if (result < limitBeforeMul) {
                    return null;
                }
            }
            long scaled = result * radix;
            long digitValue = digit;
            // "9223372036854775808" reaches scaled -9223372036854775800 with digit 8, below
            // -Long.MAX_VALUE + 8, so null; with a leading '-' it parses.
            if (scaled < limit + digitValue) {
                return null;
            }
            result = scaled - digitValue;
            index++;
        }
        // "-12" accumulates -1 then -12 and is returned as is; "12" also reaches -12 and is
        // negated.
        return negative != 0 ? Long.valueOf(result) : Long.valueOf(-result);
    }
}
