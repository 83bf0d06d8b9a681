/*
 * Holds the dimension resource IDs SeslwIndicator reads for dot size, spacing, top margin and
 * circle inset.
 */
package app.res.values;

public final class DimenRes {
    public static final int dotSize = 2131165358;
    public static final int dotSpacing = 2131165359;
    public static final int dotMarginTop = 2131165360;
    public static final int circleInset = 2131165361;
}
