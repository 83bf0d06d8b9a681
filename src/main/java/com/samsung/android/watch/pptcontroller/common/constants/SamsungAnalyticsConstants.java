/*
 * String IDs for analytics screens and events, grouped by the screen each belongs to. Screen IDs
 * begin with "PPT" and event IDs with "PC". The class is only a holder of constants: the private
 * constructor stops it from being instantiated, and nothing here sends or checks the values. Each
 * event constant is declared after the screen constant of its group, so a new event should go
 * under its screen's block.
 */
package com.samsung.android.watch.pptcontroller.common.constants;

public class SamsungAnalyticsConstants {

    /**
     * Private so the class is only used through its static fields.
     */
    private SamsungAnalyticsConstants() { }

    public static final String SCREEN_ID_READY_PAGE = "PPT001_F";
    public static final String EVENT_ID_START = "PC0001";
    public static final String EVENT_ID_READY_TOUCHPAD = "PC0002";
    public static final String EVENT_ID_SETTINGS = "PC0003";

    public static final String SCREEN_ID_ONGOING_PAGE = "PPT101";
    public static final String EVENT_ID_NEXT = "PC1004";
    public static final String EVENT_ID_ELAPSED_TIME = "PC1005";
    public static final String SCREEN_ID_ASSIST_PANEL_PAGE = "PPT102";
    public static final String EVENT_ID_ASSIST_PANEL = "PC1006";
    public static final String EVENT_ID_PREVIOUS = "PC1007";
    public static final String EVENT_ID_STOP = "PC1008";
    public static final String EVENT_ID_ASSIST_PANEL_TOUCHPAD = "PC1009";

    public static final String SCREEN_ID_MOUSE_CONTROL_READY_PAGE = "PPT201";
    public static final String SCREEN_ID_MOUSE_CONTROL_ONGOING_PAGE = "PPT202";
    public static final String SCREEN_ID_SETTINGS_PAGE = "PPT203";
    public static final String EVENT_ID_TOUCHPAD_INTERACTION_READY = "PC2001";
    public static final String EVENT_ID_TOUCHPAD_INTERACTION_ONGOING = "PC2002";
    public static final String EVENT_ID_SCREEN_ALWAYS_ON_ITEM = "PC2031";
    public static final String EVENT_ID_WRAP_UP_ALERT_ITEM = "PC2032";
    public static final String EVENT_ID_CONNECT_NEW_DEVICE_ITEM = "PC2033";

    /**
     * Screen-always-on and wrap-up-alert pages each pair a screen ID with the IDs of the controls
     * on that page.
     */
    public static final String SCREEN_ID_SCREEN_ALWAYS_ON_PAGE = "PPT301";
    public static final String EVENT_ID_SCREEN_ALWAYS_ON_SWITCH = "PC3001";

    public static final String SCREEN_ID_WRAP_UP_ALERT_PAGE = "PPT401";
    public static final String EVENT_ID_WRAP_UP_ALERT_SWITCH = "PC4001";
    public static final String EVENT_ID_SET_TIME_ITEM = "PC4002";
    public static final String SCREEN_ID_SET_ALERT_FOR_PAGE = "PPT402";
    public static final String EVENT_ID_TIME_SET = "PC4021";
    public static final String EVENT_ID_SET_TIME_BUTTON = "PC4022";

    public static final String SCREEN_ID_WRAP_UP_ALERT_POPUP = "PPT501";
    public static final String EVENT_ID_DISMISS = "PC5001";
    public static final String SCREEN_ID_SELECT_DEVICE_PAGE = "PPT502";
    public static final String EVENT_ID_LAST_CONNECTED_DEVICE = "PC5021";
    public static final String EVENT_ID_BT_PAIRED_DEVICE = "PC5023";
    public static final String EVENT_ID_COMPUTER = "PC5022";
    public static final String EVENT_ID_HELP = "PC5024";

    /**
     * Connection pages and popups give each popup its own close and stop event IDs, so the same
     * action can be told apart per popup.
     */
    public static final String SCREEN_ID_READY_TO_CONNECT_PAGE = "PPT601";
    public static final String SCREEN_ID_WAITING_CONNECTION_PAGE = "PPT602";
    public static final String SCREEN_ID_CONFIRM_PASSKEY_POPUP = "PPT603";
    public static final String EVENT_ID_CONFIRM_PASSKEY_POPUP_CLOSE = "PC6031";
    public static final String EVENT_ID_CONFIRM_PASSKEY_POPUP_STOP = "PC6032";

    public static final String SCREEN_ID_RECONNECT_BT_POPUP = "PPT604";
    public static final String EVENT_ID_CONNECT = "PC6001";
    public static final String EVENT_ID_RECONNECT_BT_POPUP_CLOSE = "PC6041";
    public static final String EVENT_ID_RECONNECT_BT_POPUP_STOP = "PC6042";

    public static final String SCREEN_ID_COULD_NOT_CONNECT_POPUP = "PPT605";
    public static final String EVENT_ID_COULD_NOT_CONNECT_POPUP_CLOSE = "PC6051";
    public static final String EVENT_ID_COULD_NOT_CONNECT_POPUP_STOP = "PC6052";

    public static final String SCREEN_ID_CONNECT_TO_NEW_DEVICE_POPUP = "PPT606";
    public static final String EVENT_ID_CONNECT_TO_NEW_DEVICE_POPUP_CLOSE = "PC6061";
    public static final String EVENT_ID_CONNECT_TO_NEW_DEVICE_POPUP_STOP = "PC6062";

    /**
     * Declared apart from every screen block, so no group shows which screen it is logged with.
     */
    public static final String EVENT_ID_CANCEL = "PC6021";
}
