/*
 * Holds the drawable resource ID SeslwIndicator loads as its default dot.
 */
package app.res.values;

public final class DrawableRes {
    public static final int ID = 2131231072;
}
