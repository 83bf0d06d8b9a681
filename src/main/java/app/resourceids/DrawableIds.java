package app.resourceids;

/**
 * Compile-time constants, so callers inline these values; changing one requires recompiling those
 * callers.
 */
public final class DrawableIds
{
    public static final int firstId = 2131165586;
    public static final int secondId = 2131165594;
}
