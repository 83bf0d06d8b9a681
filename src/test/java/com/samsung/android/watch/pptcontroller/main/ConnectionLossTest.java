/*
 * Follows one MainActivity through three ways the link can end. When the host drops a connected
 * computer, a "Device disconnected" dialog must show and the device list must return. When the app
 * drops the link itself through the connection manager, the list returns with no new dialog. When
 * Bluetooth is reported off, the app must request that it be enabled, with request code 1, and
 * finish once the user refuses. Every step idles the main looper because the callbacks and
 * broadcasts are delivered as posted work.
 */
package com.samsung.android.watch.pptcontroller.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.bluetooth.BluetoothConnectionManager;
import testing.Watch;

@RunWith(RobolectricTestRunner.class)
public class ConnectionLossTest {

    @Test
    public void dropShowsTheDialogAndTheListAndBluetoothOffAsksToTurnItOn() {
        Watch.prepare("Office PC");
        BluetoothDevice computer = Watch.computers.get(0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Let the start-up work posted to the main looper run before the host connects.
        shadowOf(Looper.getMainLooper()).idle();

        // The host drops the link: the dialog shows and the device list is back.
        Watch.host.hostConnects(computer);
        shadowOf(Looper.getMainLooper()).idle();
        // "Start" on screen shows the connected state was reached, so the following drop is a real
        // loss and not a failed connect.
        assertTrue(screen(activity).contains("Start"));
        Watch.host.hostDisconnects(computer);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's title, message and only button, in drawing order.
        assertEquals(List.of("Device disconnected", "Reconnect your device to keep controlling the slideshow.", "OK"),
                Watch.texts(dialog.getWindow().getDecorView()));
        // The list is already back behind the dialog, before the user dismisses it.
        assertTrue(screen(activity).contains("Office PC"));
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Connect new device drops the link on request: no dialog.
        Watch.host.hostConnects(computer);
        shadowOf(Looper.getMainLooper()).idle();
        // The app itself ending the link must not count as a loss.
        BluetoothConnectionManager.getInstance(activity).forgetConnectedDevice();
        shadowOf(Looper.getMainLooper()).idle();
        // Still only the one dialog from the host drop, and that one was dismissed by its OK
        // button.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertFalse(dialog.isShowing());
        assertTrue(screen(activity).contains("Office PC"));

        // Bluetooth switched off: the app asks to turn it on; refusing closes it.
        activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // Other activities may have been started for result earlier, so this scans forward until
        // the enable request; it throws if none is found.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        while (!BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(request.intent.getAction())) {
            request = shadowOf(activity).getNextStartedActivityForResult();
        }
        assertEquals(1, request.requestCode);
        // Refusing the enable request must finish the activity.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }

    private static List<String> screen(Activity activity) {
        return Watch.texts(activity.getWindow().getDecorView());
    }
}
