/*
 * Compares and hashes icons by content instead of identity for two kinds of Icon. Resource icons
 * (type 2) match on resource id and package, and URI icons (type 4) match on the URI string. Every
 * other type falls back to Icon's own equals and hashCode. computeHash follows the same per-type
 * choices, so icons judged equal produce equal hashes.
 */
package complication;

import android.graphics.drawable.Icon;

import runtime.Checks;
import runtime.DefaultConstructorMarker;

public final class IconUtils {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public final boolean isSameIcon(Icon icon, Icon icon2) {
            // Two nulls count as equal; a single null never does.
            if (icon == null) {
                return icon2 == null;
            }
            if (icon2 == null) {
                return false;
            }
            // Icons of differing types are unequal before any type-specific field is read.
            if (icon.getType() != icon2.getType()) {
                return false;
            }
            int type = icon.getType();
            if (type != 2) {
                if (type == 4) {
                    if (!Checks.areEqual(icon.getUri().toString(), icon2.getUri().toString())) {
                        return false;
                    }
                } else if (!Checks.areEqual(icon, icon2)) {
                    return false;
                }
            } else {
                if (icon.getResId() != icon2.getResId()) {
                    return false;
                }
                if (!Checks.areEqual(icon.getResPackage(), icon2.getResPackage())) {
                    return false;
                }
            }
            return true;
        }

        public final int computeHash(Icon icon) {
            int iHashCode;
            if (icon == null) {
                return 0;
            }
            int type = icon.getType();
            if (type != 2) {
                if (type != 4) {
                    return icon.hashCode();
                }
                // Type and URI string are combined with the usual 31 multiplier; for example type
                // 4 gives 4 * 31 plus the URI string's hash.
                iHashCode = (Integer.hashCode(icon.getType()) * 31) + icon.getUri().toString().hashCode();
            } else {
                iHashCode = (((Integer.hashCode(icon.getType()) * 31) + Integer.hashCode(icon.getResId())) * 31)
                        + icon.getResPackage().hashCode();
            }
            return iHashCode;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
