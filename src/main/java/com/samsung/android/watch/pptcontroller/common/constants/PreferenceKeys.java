/*
 * String keys for the app's stored settings: wrap-up alert status and time, help view, last
 * connected device address and screen always on.
 */
package com.samsung.android.watch.pptcontroller.common.constants;

public class PreferenceKeys {
    public static final String KEY_WRAP_UP_ALERT_STATUS = "wrap_up_alert_status";
    public static final String KEY_WRAP_UP_ALERT_TIME = "wrap_up_alert_time";

    public static final String KEY_SHOW_HELP_VIEW = "show_help_view";
    public static final String KEY_LAST_CONNECTED_DEVICE_ADDRESS = "last_connected_device_address";
    public static final String KEY_SCREEN_ALWAYS_ON = "screen_always_on";
}
