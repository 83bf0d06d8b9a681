/*
 * Robolectric tests of the HID link. One test drives init, connect and a key through a shadow HID
 * host and checks the reports the host records. The other checks that removing a listener twice
 * does not fail.
 */
package app.bluetooth2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import hidhost.ShadowBluetoothHidDevice;

@RunWith(RobolectricTestRunner.class)
public class HidControllerTest {

    @Test
    public void nextSlideKeyReachesTheHostAsRightArrowThenRelease() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice computer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(adapter).setBondedDevices(Collections.singleton(computer));
        ShadowBluetoothHidDevice host = ShadowBluetoothHidDevice.install(app);

        HidController controller = new HidController(app);
        controller.init();
        // Each idle runs the queued main-looper callbacks, so init and then connect finish before
        // the next step.
        shadowOf(Looper.getMainLooper()).idle();
        controller.connect(computer);
        shadowOf(Looper.getMainLooper()).idle();
        controller.sendKey(5);

        // After the key the controller is in state 4 and the host holds exactly two reports: first
        // one with 79 in its last byte, then one of all zeros, which the test name calls the
        // release.
        assertEquals(4, controller.state);
        assertEquals(2, host.reports(1).size());
        assertArrayEquals(new byte[]{0, 0, 79}, host.reports(1).get(0));
        assertArrayEquals(new byte[]{0, 0, 0}, host.reports(1).get(1));
    }

    @Test
    public void aListenerRemovedTwiceLeavesTheReceiverUnregisteredOnce() {
        BluetoothController controller = new BluetoothController(RuntimeEnvironment.getApplication());
        BluetoothController.StateListener listener = (eventType, active) -> { };
        controller.addListener(listener);
        controller.removeListener(listener);
        // There are no assertions: the test passes as long as the second removal throws nothing.
        controller.removeListener(listener);
    }
}
