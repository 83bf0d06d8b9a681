/*
 * Holds three resource ids as int constants, named for the progress arc's colors and its value.
 */
package app.resourceids;

/**
 * Compile-time constants, so callers inline these values; changing one requires recompiling those
 * callers.
 */
public final class ColorIds
{
    public static final int progressArc = 2131099882;
    public static final int progressArcDisabled = 2131099883;
    public static final int progressValue = 2131099896;
}
