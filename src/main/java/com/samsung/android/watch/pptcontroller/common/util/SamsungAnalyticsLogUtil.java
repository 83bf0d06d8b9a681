/*
 * Sends screen, event and status logs to the Samsung Analytics SDK through one shared static
 * client. init must run first: it installs the configuration, with the tracking id, the app's
 * version name and an automatic device id, and then fetches the client that every send method
 * dereferences. Event logs carry a screen id and event id plus either a numeric value or a detail
 * string, while status logs go through the quick-setting builder as feature id and value pairs.
 */
package com.samsung.android.watch.pptcontroller.common.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.samsung.context.sdk.samsunganalytics.Configuration;
import com.samsung.context.sdk.samsunganalytics.LogBuilders;
import com.samsung.context.sdk.samsunganalytics.SamsungAnalytics;

import java.util.HashMap;
import java.util.Map;

public class SamsungAnalyticsLogUtil {
    public static final String TAG = "AnalyticsUtil";

    private static final String TRACKING_ID = "YOUR_TRACKING_ID";
    private static final String DEFAULT_VERSION = "0.1";

    private static SamsungAnalytics mSamsungAnalytics;
    private static String mCallingPackage;

    public SamsungAnalyticsLogUtil() {
        setCallingPackage(null);
    }

    public SamsungAnalyticsLogUtil(String packageName) {
        this();

        setCallingPackage(packageName);
    }

    public static void init(Application application) {
        setConfiguration(application);

        mSamsungAnalytics = SamsungAnalytics.getInstance();
    }

    public void setCallingPackage(String packageName) {
        // Written through an instance but stored statically, so the last constructed instance
        // wins; null becomes a single space.
        mCallingPackage = (packageName == null) ? " " : packageName;
    }

    public static void setConfiguration(Application application) {
        Logger.d("setConfiguration");

        SamsungAnalytics.setConfiguration(application, new Configuration()
                .setTrackingId(TRACKING_ID)
                .setVersion(getVersionName(application.getApplicationContext()))
                .enableAutoDeviceId());
    }

    public static void insertEvent(String screenID, String eventID) {
        // -1 means no value, so the event is sent without one.
        insertEvent(screenID, eventID, -1);
    }

    public static void sendEventLog(String screenID, String eventID, long eventValue) {
        insertEvent(screenID, eventID, eventValue);
    }

    public static void sendEventLog(String screenID, String eventID, boolean eventValue) {
        // true is sent as 1 and false as 0.
        insertEvent(screenID, eventID, eventValue == true ? 1 : 0);
    }

    public static void sendEventLog(String screenID, String eventID, String detail) {
        // Event PC1005 is still sent but is not written to the debug log.
        if (!eventID.equals("PC1005")) {
            Logger.d("set Event screenID = " + screenID
                    + " eventID = " + eventID
                    + " detail = " + detail);
        }
        // send detail stream.  "det"
        Map<String, String> details = new HashMap<String, String>();
        // The detail travels as a custom dimension under the key det, not as the event value.
        details.put("det", detail);

        mSamsungAnalytics.sendLog(new LogBuilders.EventBuilder()
                .setScreenView(screenID).setEventName(eventID).setDimension(details).build());
    }

    public static void insertEvent(String screenId, String eventId, long value) {
        Logger.d("insertEvent - screenId:" + screenId + ", eventId:" + eventId + ", value:" + value);

        LogBuilders.EventBuilder logBuilder = new LogBuilders.EventBuilder()
                .setScreenView(screenId)
                .setEventName(eventId);
        // Only -1 counts as absent, so a value of -1 is never attached; any other value, including
        // 0, is.
        if (value != -1) logBuilder = logBuilder.setEventValue(value);

        mSamsungAnalytics.sendLog(logBuilder.build());
    }

    public static void sendStatusLog(String featureID, int featureValue) {
        Logger.d("sendStatusLog - statusId:" + featureID + ", value:" + featureValue);

        LogBuilders.QuickSettingBuilder logBuilder = new LogBuilders.QuickSettingBuilder();
        // Status logs record a feature id with its current value rather than a screen event.
        logBuilder.set(featureID, featureValue);

        mSamsungAnalytics.sendLog(logBuilder.build());
    }

    public static void sendStatusLog(String featureID, String featureValue) {
        Logger.d("sendStatusLog - statusId:" + featureID + ", value:" + featureValue);

        LogBuilders.QuickSettingBuilder logBuilder = new LogBuilders.QuickSettingBuilder();
        logBuilder.set(featureID, featureValue);

        mSamsungAnalytics.sendLog(logBuilder.build());
    }

    public static void insertScreenView(String screenId) {
        Logger.d("insertScreenView - screenId:" + screenId);

        // Screen views carry only the screen id.
        mSamsungAnalytics.sendLog(new LogBuilders.ScreenViewBuilder().setScreenView(screenId).build());
    }

    private static String getVersionName(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // An empty version name falls back to 0.1, as does a failed package lookup.
            if (!versionName.isEmpty()) {
                Logger.d("getVersionName:" + versionName);
                return versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return DEFAULT_VERSION;
    }
}
