/*
 * Creates a new resource-type Icon from fixed package and id arguments on each call, with a
 * non-null check on the factory's result.
 */
package complication;

import android.graphics.drawable.Icon;

import runtime.Checks;

public final class PlaceholderIcons {
    public static final Icon createPlaceholder() {
        Icon iconCreateWithResource = Icon.createWithResource("", -1);
        Checks.checkNotNullExpressionValue(iconCreateWithResource, "createWithResource(\"\", P\u2026HOLDER_IMAGE_RESOURCE_ID)");
        return iconCreateWithResource;
    }
}
