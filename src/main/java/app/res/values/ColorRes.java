/*
 * Holds the color resource ID that SeslwIndicator uses to tint the selected dot.
 */
package app.res.values;

public final class ColorRes {
    public static final int ID = 2131099851;
}
