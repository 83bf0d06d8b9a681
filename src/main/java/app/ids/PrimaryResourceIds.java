/*
 * Integer resource identifiers kept as named compile-time constants.
 */
package app.ids;

public final class PrimaryResourceIds {
    public static final int primaryId = 0x7f040171;
    public static final int secondaryId = 0x7f040292;
    public static final int tertiaryId = 0x7f04029c;
}
