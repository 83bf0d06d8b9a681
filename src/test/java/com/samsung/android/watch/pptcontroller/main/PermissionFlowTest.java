/*
 * Walks MainActivity through the Bluetooth permission paths with the three runtime permissions
 * denied before each test. When the rationale should be shown, the activity shows a "Permission
 * needed" screen whose settings button opens the app details settings; on each return to the
 * foreground it checks again and swaps to the device list only once the permissions are granted.
 * Without a rationale it requests all three from the system: granting shows the device list, and
 * denying finishes the activity.
 */
package com.samsung.android.watch.pptcontroller.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import com.samsung.android.watch.pptcontroller.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import testing.Watch;

@RunWith(RobolectricTestRunner.class)
public class PermissionFlowTest {
    /**
     * The three permissions in the order the activity must request them; assertArrayEquals below
     * compares order as well.
     */
    private static final String[] BLUETOOTH = {Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void denied() {
        // prepare grants all three, so the deny that follows has to come after it.
        Watch.prepare("Office PC");
        shadowOf(app).denyPermissions(BLUETOOTH);
    }

    @Test
    public void deniedOnceShowsThePermissionScreenUntilGrantedInSettings() {
        // Only BLUETOOTH_CONNECT gets the rationale flag, and that alone is enough to bring up the
        // permission screen.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_CONNECT, true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertTrue(screen(activity).contains("Permission needed"));

        // Back from settings still denied: the screen stays.
        activity.findViewById(R.id.button_settings).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // Returns from settings through the full lifecycle, so the check must be in restart, start
        // or resume.
        controller.pause().stop().restart().start().resume();
        assertTrue(screen(activity).contains("Permission needed"));

        // Back from settings with the permissions granted: the device list.
        shadowOf(app).grantPermissions(BLUETOOTH);
        // The same return path, now with the permissions granted: the permission screen must be
        // gone and the list shown.
        controller.pause().stop().restart().start().resume();
        assertTrue(screen(activity).contains("Office PC"));
        assertFalse(screen(activity).contains("Permission needed"));
    }

    @Test
    public void systemRequestGrantedShowsTheDeviceListAndDeniedCloses() {
        ActivityController<MainActivity> granting = Robolectric.buildActivity(MainActivity.class).setup();
        // The system request is issued during setup, before any result comes back.
        assertArrayEquals(BLUETOOTH, shadowOf(granting.get()).getLastRequestedPermission().requestedPermissions);
        assertFalse(screen(granting.get()).contains("Office PC"));
        shadowOf(app).grantPermissions(BLUETOOTH);
        // Only pause and resume; no permission result callback is delivered, so the activity must
        // read the grant state on resume.
        granting.pause().resume();
        assertTrue(screen(granting.get()).contains("Office PC"));

        shadowOf(app).denyPermissions(BLUETOOTH);
        ActivityController<MainActivity> denying = Robolectric.buildActivity(MainActivity.class).setup();
        // Still denied on resume after the request: the activity must finish instead of asking
        // again.
        denying.pause().resume();
        assertTrue(denying.get().isFinishing());
    }

    private static List<String> screen(Activity activity) {
        // Runs posted work first, so the screen reflects the latest lifecycle step.
        shadowOf(Looper.getMainLooper()).idle();
        return Watch.texts(activity.getWindow().getDecorView());
    }
}
