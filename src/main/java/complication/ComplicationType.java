/*
 * Enumerates complication types, each carrying the integer code used when building
 * ComplicationData, and maps codes back to constants. The codes cover 1 to 12 with no gaps.
 * Declaration order differs from code order, so ordinal() is not the code. fromValue checks each
 * constant in turn and returns the first whose code matches, and any other integer yields EMPTY.
 */
package complication;

import runtime.DefaultConstructorMarker;

public enum ComplicationType {
    NO_DATA(10),
    EMPTY(2),
    NOT_CONFIGURED(1),
    SHORT_TEXT(3),
    LONG_TEXT(4),
    RANGED_VALUE(5),
    MONOCHROMATIC_IMAGE(6),
    SMALL_IMAGE(7),
    PHOTO_IMAGE(8),
    NO_PERMISSION(9),
    PROTO_LAYOUT(11),
    LIST(12);

    /**
     * Numeric code for the type; it is distinct across all twelve constants.
     */
    public final int value;

    ComplicationType(int value) {
        this.value = value;
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Builds a fresh array on each call, in declaration order, so a caller can modify it without
     * affecting other callers.
     */
    public static final ComplicationType[] getAll() {
        return new ComplicationType[] {
                NO_DATA, EMPTY, NOT_CONFIGURED, SHORT_TEXT, LONG_TEXT, RANGED_VALUE,
                MONOCHROMATIC_IMAGE, SMALL_IMAGE, PHOTO_IMAGE, NO_PERMISSION, PROTO_LAYOUT, LIST
        };
    }

    public final int getValue() { return value; }

    public static final class Companion {
        /** Unknown values map to {@link #EMPTY}. */
        public final ComplicationType fromValue(int value) {
            // Each nested test compares against one constant's code and descends only on a
            // mismatch. For example, 7 fails for NO_DATA through MONOCHROMATIC_IMAGE and stops at
            // SMALL_IMAGE, while 0 or 13 fall through every test.
            ComplicationType complicationType = NO_DATA;
            if (value != complicationType.getValue()) {
                complicationType = EMPTY;
                if (value != complicationType.getValue()) {
                    complicationType = NOT_CONFIGURED;
                    if (value != complicationType.getValue()) {
                        complicationType = SHORT_TEXT;
                        if (value != complicationType.getValue()) {
                            complicationType = LONG_TEXT;
                            if (value != complicationType.getValue()) {
                                complicationType = RANGED_VALUE;
                                if (value != complicationType.getValue()) {
                                    complicationType = MONOCHROMATIC_IMAGE;
                                    if (value != complicationType.getValue()) {
                                        complicationType = SMALL_IMAGE;
                                        if (value != complicationType.getValue()) {
                                            complicationType = PHOTO_IMAGE;
                                            if (value != complicationType.getValue()) {
                                                complicationType = NO_PERMISSION;
                                                if (value != complicationType.getValue()) {
                                                    complicationType = PROTO_LAYOUT;
                                                    if (value != complicationType.getValue()) {
                                                        complicationType = LIST;
                                                        if (value != complicationType.getValue()) {
                                                            // Because the fallback is EMPTY, an input of 2 and
                                                            // an unknown input both return EMPTY and cannot be
                                                            // told apart afterwards.
                                                            complicationType = ComplicationType.EMPTY;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return complicationType;
        }

        public Companion() {
        }

        /**
         * This overload only forwards to the no-argument constructor; the static Companion field
         * calls it with null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
