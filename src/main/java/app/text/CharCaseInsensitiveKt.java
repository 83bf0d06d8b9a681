/*
 * Compares two characters, optionally ignoring case.
 */
package app.text;

public class CharCaseInsensitiveKt extends NumberRadix {
    public static final boolean charEquals(char c1, char c2, boolean ignoreCase) {
        if (c1 == c2) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upper1 = Character.toUpperCase(c1);
        char upper2 = Character.toUpperCase(c2);
        // Comparing lower cases of the upper forms also catches characters whose upper cases
        // differ while their lower cases agree.
        return (upper1 == upper2 || Character.toLowerCase(upper1) == Character.toLowerCase(upper2)) ? true : false;
    }
}
