/*
 * Holds two resource ids as int constants, named for the arc's width and radius.
 */
package app.resourceids;

/**
 * Compile-time constants, so callers inline these values; changing one requires recompiling those
 * callers.
 */
public final class DimenIds
{
    public static final int progressArcWidth = 2131165586;
    public static final int progressFixedRadius = 2131165594;
}
