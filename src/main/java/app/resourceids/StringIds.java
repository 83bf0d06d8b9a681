package app.resourceids;

/**
 * Compile-time constants, so callers inline these values; changing one requires recompiling those
 * callers.
 */
public final class StringIds
{
    public static final int primaryId = 2131099882;
    public static final int secondaryId = 2131099883;
    public static final int tertiaryId = 2131099896;
}
