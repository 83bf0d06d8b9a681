/*
 * One integer resource identifier held as a compile-time constant.
 */
package app.ids;

public final class SecondaryResourceIds {
    public static final int resourceId = 0x7f0600fc;
}
