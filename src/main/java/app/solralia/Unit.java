package app.solralia;

/**
 * Unit represents void return type.
 */
public final class Unit {
    /**
     * Shared value returned where a result is required but carries no data.
     */
    public static final Unit INSTANCE = new Unit();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
