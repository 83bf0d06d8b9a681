/*
 * Sets or clears FLAG_KEEP_SCREEN_ON on the activity's window; the flag stays set until it is
 * cleared, so callers pair each true call with a later false one.
 */
package util;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Keeps the activity's screen on while a screen asks for it.
 */
public class ScreenWakeHelper {

    public static void setKeepScreenOn(Activity activity, boolean keepOn) {
        if (keepOn) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
