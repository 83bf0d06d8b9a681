/*
 * Puts the Robolectric environment into a known Bluetooth state before an activity starts, and
 * reads on-screen text for assertions. prepare must run first in each test: it grants the three
 * Bluetooth permissions, turns the adapter on, bonds one laptop-class device per name, clears the
 * connection manager singleton and installs the HID host shadow. texts walks a view tree and
 * returns only the texts that are actually visible, so checks match what a user would see.
 */
package testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import app.bluetooth.BluetoothConnectionManager;
import hidhost.ShadowBluetoothHidDevice;

/**
 * The watch as a user finds it: Bluetooth permissions granted, the adapter on, one bonded computer
 * (a laptop) per name, and the HID host stand-in ready to answer.
 */
public final class Watch {
    /**
     * Replaced on every prepare call; tests use it to act as the computer and to read the reports
     * it received.
     */
    public static ShadowBluetoothHidDevice host;
    /**
     * Same order as the names passed to prepare; cleared and refilled on each call.
     */
    public static final List<BluetoothDevice> computers = new ArrayList<>();

    private Watch() {
    }

    public static ShadowBluetoothHidDevice prepare(String... names) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // On, so the app does not ask for Bluetooth to be enabled at start.
        shadowOf(adapter).setEnabled(true);
        computers.clear();
        for (int i = 0; i < names.length; i++) {
            // The last byte is the 1-based index in two hex digits, so the first name gets ...:01
            // and the second ...:02; this allows at most 255 names with distinct addresses.
            BluetoothDevice computer = adapter.getRemoteDevice(String.format("00:11:22:33:44:%02X", i + 1));
            shadowOf(computer).setName(names[i]);
            // The class constructor is not public, so it is called by reflection with the laptop
            // device class.
            shadowOf(computer).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                    ClassParameter.from(int.class, BluetoothClass.Device.COMPUTER_LAPTOP)));
            computers.add(computer);
        }
        // A LinkedHashSet keeps the bonded set in name order, so lists built from it come out in a
        // predictable order.
        shadowOf(adapter).setBondedDevices(new LinkedHashSet<>(computers));
        // The manager is a process-wide singleton; each test starts with a new one.
        BluetoothConnectionManager.instance = null;
        // Installed after the singleton is cleared, so the new manager is created against this
        // host.
        host = ShadowBluetoothHidDevice.install(app);
        return host;
    }

    /** The texts of the TextViews under root that show on the screen, in drawing order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Skips a hidden view together with its whole subtree, and also a view with no visible
        // area, such as one that is clipped off screen or has zero size.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty or null texts are left out, so blank labels do not appear in the list.
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
