package com.samsung.android.watch.pptcontroller.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.wear.activity.ConfirmationActivity;

import com.samsung.android.watch.pptcontroller.R;

import app.bluetooth.BluetoothConnectionManager;

/**
 *   This class defines method for collecting methods related to Intent Broadcast.
 *
 */

public class IntentUtils {
    /**
     * Only receivers holding the permission below get either broadcast.
     */
    private static final String ACTION_ENABLE_EXPAND_QUICKPANEL = "com.google.android.apps.wearable.systemui.ENABLE_EXPAND_QUICK_PANEL";
    private static final String ACTION_DISABLE_EXPAND_QUICKPANEL = "com.google.android.apps.wearable.systemui.DISABLE_EXPAND_QUICK_PANEL";
    private static final String PERMISSION_DISABLE_EXPAND_QUICKPANEL = "com.google.android.apps.wearable.systemui.permission.DISABLE_EXPAND_QUICK_PANEL";

    /**
     * Enable the expand function of quickpannel.
     */
    public static void enableExpandQuickpanel(Activity activity) {
        Logger.d("enable QP");
        // The componentName extra tells the receiver which activity the request comes from.
        Intent intent = new Intent(ACTION_ENABLE_EXPAND_QUICKPANEL);
        // send the activity component
        intent.putExtra("componentName", activity.getComponentName());
        activity.sendBroadcast(intent, PERMISSION_DISABLE_EXPAND_QUICKPANEL);
    }

    /**
     * Disable the expand function of quickpannel.
     */
    public static void disableExpandQuickpanel(Activity activity) {
        // Sent with the same permission string as the enable broadcast.
        Logger.d("disable QP");
        Intent intent = new Intent(ACTION_DISABLE_EXPAND_QUICKPANEL);
        // send the activity component
        intent.putExtra("componentName", activity.getComponentName());
        activity.sendBroadcast(intent, PERMISSION_DISABLE_EXPAND_QUICKPANEL);
    }

    /**
     * Shows the "connected to" confirmation with the name of the connected computer.
     */
    public static void showConnectedPopup(Context context) {
        BluetoothConnectionManager manager = BluetoothConnectionManager.getInstance(context);
        String deviceName = manager.getDeviceName(manager.getConnectedDeviceAddress());
        Intent intent = new Intent(context, ConfirmationActivity.class);
        intent.putExtra(ConfirmationActivity.EXTRA_MESSAGE, context.getString(R.string.connected_to, deviceName));
        context.startActivity(intent);
    }
}
