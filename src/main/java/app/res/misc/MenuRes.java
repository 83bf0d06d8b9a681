/*
 * Declares a single int constant, ID, among the resource-ID holders.
 */
package app.res.misc;

public final class MenuRes {
    public static final int ID = 2131230984;
}
