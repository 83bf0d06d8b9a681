/*
 * Declares a single int constant, ID, among the resource-ID holders.
 */
package app.res.attr;

public final class StyleRes {
    public static final int ID = 2131952224;
}
