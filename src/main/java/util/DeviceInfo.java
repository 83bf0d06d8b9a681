/*
 * Static checks on the platform version, runtime permissions, a system property and the default
 * shared preferences; nothing is cached, so each call reads the current state.
 */
package util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.preference.PreferenceManager;

import com.samsung.android.watch.pptcontroller.Application;

/**
 * Facts about the watch that decide the permission flow, the discoverability path and the help
 * overlay.
 */
public class DeviceInfo {

    /**
     * Bluetooth runtime permissions exist from Android 12 (API 31).
     */
    public static boolean requiresBluetoothPermission() {
        // The three permissions that hasBluetoothPermission checks were introduced in API 31, so
        // callers can use this to decide whether to ask for them at all.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /**
     * True when BLUETOOTH_ADVERTISE, BLUETOOTH_SCAN and BLUETOOTH_CONNECT are all granted.
     */
    public static boolean hasBluetoothPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.BLUETOOTH_ADVERTISE) == PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The One UI version from the system property ro.build.version.oneui, such as 40500 for 4.5;
     * 0 where the property is absent.
     */
    public static int getOneUiVersion() {
        try {
            // SystemProperties is not public API, so it is reached by reflection; getInt returns
            // its second argument, 0, when the property is unset.
            return (int) Class.forName("android.os.SystemProperties")
                    .getMethod("getInt", String.class, int.class)
                    .invoke(null, "ro.build.version.oneui", 0);
        } catch (ReflectiveOperationException e) {
            // A missing class or method gives 0, the same result as an unset property.
            return 0;
        }
    }

    /**
     * True until the help overlay has been shown once.
     */
    public static boolean shouldShowHelp(Context context) {
        return !PreferenceManager.getDefaultSharedPreferences(context).getBoolean("show_help_view", false);
    }

    /**
     * True while the app has stored no preference yet, as on its first start.
     */
    public static boolean isFirstRun() {
        // Any stored key at all, not only show_help_view, makes this false.
        return PreferenceManager.getDefaultSharedPreferences(Application.getAppContext()).getAll().isEmpty();
    }
}
