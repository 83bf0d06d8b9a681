/*
 * Holds the layout resource ID that SeslwIndicator inflates into itself.
 */
package app.res.values;

public final class LayoutRes {
    public static final int ID = 2131624047;
}
