/*
 * Holds the view IDs SeslwIndicator looks up for its center view and dot layout.
 */
package app.res.values;

public final class IdRes {
    public static final int centerId = 2131427688;
    public static final int rootLayoutId = 2131427689;
}
