/*
 * Reads device state from system settings and services: haptic feedback, a global mode flag and
 * accessibility.
 */
package com.samsung.android.watch.pptcontroller.common.util;

import android.content.Context;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;

public class StateUtils {
    public static boolean checkHapticFeedbackEnabled(Context context) {
        // A missing setting defaults to 0, so only a stored 1 counts as enabled.
        int hapticEnabled = Settings.System.getInt(context.getContentResolver(),
                Settings.System.HAPTIC_FEEDBACK_ENABLED, 0);

        return hapticEnabled == 1 ? true : false;
    }

    public static boolean isWpcMode(Context context) {
        // Any non-zero value counts as on, and the value is logged at warning level on every call.
        int enableWpcMode = Settings.Global.getInt(context.getContentResolver(),
                "setting_without_phone_connection_mode_on", 0);
        Logger.w("WPC mode: " + enableWpcMode);
        return enableWpcMode != 0 ? true : false;
    }

    /**
     * True while an accessibility service is on, so clicks may come without a touch.
     */
    public static boolean isAccessibilityEnabled(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // A missing accessibility service reports false.
        return manager != null && manager.isEnabled();
    }
}
