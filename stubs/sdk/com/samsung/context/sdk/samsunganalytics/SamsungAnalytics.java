/*
 * Stand-in for the maker's analytics SDK, which is not served: it keeps and logs every log that it
 * is sent, and sends nothing over a network.
 */
package com.samsung.context.sdk.samsunganalytics;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SamsungAnalytics {
    private static final String TAG = "SamsungAnalytics";
    private static SamsungAnalytics instance;

    /** Every log sent since the configuration, oldest first. */
    public final List<Map<String, String>> logs = Collections.synchronizedList(new ArrayList<>());

    public static synchronized void setConfiguration(Application application, Configuration configuration) {
        if (instance == null) {
            instance = new SamsungAnalytics();
        }
    }

    /** Null until setConfiguration has run. */
    public static synchronized SamsungAnalytics getInstance() {
        return instance;
    }

    public int sendLog(Map<String, String> log) {
        Log.d(TAG, "sendLog " + log);
        logs.add(log);
        return 0;
    }
}
