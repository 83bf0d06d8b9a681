/*
 * Null-checked wrappers around String region matching and prefix tests; startsWith$default
 * supplies false for an omitted ignoreCase.
 */
package app.text;

import app.intrinsics.Checks;

public class StringRegionMatchKt extends StringToLongKt {
    public static final boolean regionMatches(String str, int thisOffset, String other, int otherOffset, int length, boolean ignoreCase) {
        Checks.checkParameterNotNull(str, "<this>");
        Checks.checkParameterNotNull(other, "other");
        return !ignoreCase ? str.regionMatches(thisOffset, other, otherOffset, length) : str.regionMatches(ignoreCase, thisOffset, other, otherOffset, length);
    }

    public static /* synthetic */ boolean startsWith$default(String str, String prefix, boolean ignoreCase, int mask, Object marker) {
        // Bit 2 of mask marks ignoreCase as omitted: mask 2 calls startsWith(str, prefix, false)
        // whatever ignoreCase holds.
        return startsWith(str, prefix, (mask & 2) != 0 ? false : ignoreCase);
    }

    public static final boolean startsWith(String str, String prefix, boolean ignoreCase) {
        Checks.checkParameterNotNull(str, "<this>");
        Checks.checkParameterNotNull(prefix, "prefix");
        // The case-insensitive path compares prefix.length() characters from offset 0 of both; a
        // prefix longer than str gives false.
        return !ignoreCase ? str.startsWith(prefix) : regionMatches(str, 0, prefix, 0, prefix.length(), ignoreCase);
    }
}
