/*
 * One integer resource identifier, exposed as a compile-time constant.
 */
package app.ids.extra;

public final class ExtraResourceIds {
    public static final int extraResourceId = 0x7f0800d0;
}
