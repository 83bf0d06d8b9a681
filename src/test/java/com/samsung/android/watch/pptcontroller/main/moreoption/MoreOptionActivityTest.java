/*
 * Drives the settings screen opened from the ready screen of a connected computer, finding rows in
 * whichever RecyclerView is on screen by the text they show. It checks that screen always on is
 * the default and toggles the window's keep-screen-on flag. It checks that the wrap-up alert time
 * can only be set while the alert is on, that 0:00 cannot be saved, and that 1 hr 15 min is stored
 * as 75 minutes. Declining "Connect new device" keeps the host connection, while accepting it
 * disconnects the host and closes settings.
 */
package com.samsung.android.watch.pptcontroller.main.moreoption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothHidDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.picker.widget.SeslwTimePicker;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.watch.pptcontroller.R;
import com.samsung.android.watch.pptcontroller.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.bluetooth.BluetoothConnectionManager;
import hidhost.ShadowBluetoothHidDevice;
import testing.Watch;

@RunWith(RobolectricTestRunner.class)
public class MoreOptionActivityTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the settings row that shows the text. */
    private static void tap(Activity activity, String text) {
        // Searches only the visible list, because leaving a sub screen can keep earlier lists in
        // the view tree but hidden.
        RecyclerView list = shownList(activity.getWindow().getDecorView());
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row matches if any text it shows equals the label exactly; the first such row is
            // clicked.
            if (Watch.texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        // Fails with the labels that were on screen, so a renamed or missing row is easy to find.
        throw new AssertionError(text + " not in " + Watch.texts(list));
    }

    private static RecyclerView shownList(View view) {
        // isShown requires this view and every ancestor to be visible; the first such list in
        // depth-first order is returned, or null.
        if (view instanceof RecyclerView && view.isShown()) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = shownList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    private static boolean keepsScreenOn(Activity activity) {
        // The window flag is the observable effect of the screen always on setting.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    private static int hostState() {
        // Asks the connection manager's own HID proxy, so the state is the one the app sees for
        // the first computer.
        BluetoothHidDevice proxy = BluetoothConnectionManager.instance.controller.hidDevice;
        return proxy.getConnectionState(Watch.computers.get(0));
    }

    @Test
    public void settingsFromTheReadyScreen() {
        ShadowBluetoothHidDevice host = Watch.prepare("Office PC");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // Settings are opened from the ready screen, which only shows while a computer is
        // connected.
        host.hostConnects(Watch.computers.get(0));
        idle();
        main.get().findViewById(R.id.ready_settings).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(MoreOptionActivity.class.getName(), intent.getComponent().getClassName());
        // Stops main the way opening another activity would, before settings is built from the
        // captured Intent.
        main.pause().stop();
        MoreOptionActivity settings = Robolectric.buildActivity(MoreOptionActivity.class, intent).setup().get();
        idle();
        // Screen always on is on by default.
        assertTrue(keepsScreenOn(settings));

        tap(settings, "Screen always on");
        // The first tap opens the sub screen, whose switch row carries the same label; the second
        // tap turns the setting off.
        tap(settings, "Screen always on");
        assertFalse(keepsScreenOn(settings));
        tap(settings, "Screen always on");
        assertTrue(keepsScreenOn(settings));
        // Back from the sub screen to the settings list, where the next labels are found.
        settings.onBackPressed();
        idle();

        tap(settings, "Wrap-up alert");
        tap(settings, "Set alert for");
        // Off: the time entry does not open.
        assertNull(settings.findViewById(R.id.time_picker));
        // Inside the wrap-up screen this label is the switch row, so the tap turns the alert on.
        tap(settings, "Wrap-up alert");
        tap(settings, "Set alert for");
        SeslwTimePicker picker = settings.findViewById(R.id.time_picker);
        picker.setHour(0);
        picker.setMinute(0);
        // A zero duration cannot be saved: the button is disabled at 0:00.
        assertFalse(picker.getTimePickerButton().isEnabled());
        picker.setHour(1);
        picker.setMinute(15);
        picker.getTimePickerButton().performClick();
        idle();
        // Stored in minutes: 1 hour and 15 minutes is 60 + 15 = 75.
        assertEquals(75, PreferenceManager.getDefaultSharedPreferences(settings).getInt("wrap_up_alert_time", 0));
        // The row shows the saved time in the format WrapUpAlertPresenterTest checks.
        assertTrue(Watch.texts(settings.getWindow().getDecorView()).contains("1 hr 15 min"));
        settings.onBackPressed();
        idle();

        tap(settings, "Connect new device");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // Declining keeps the host connected and leaves settings open.
        assertEquals(BluetoothProfile.STATE_CONNECTED, hostState());
        assertFalse(settings.isFinishing());
        tap(settings, "Connect new device");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Accepting drops the host connection and closes settings.
        assertEquals(BluetoothProfile.STATE_DISCONNECTED, hostState());
        assertTrue(settings.isFinishing());
    }
}
