package hidhost;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothAdapter;

/**
 * Stand-in for the Bluetooth stack's profile proxies, part of the HID host stand-in: as on a
 * device, a requested proxy connects on a later turn of the main thread, not inside
 * getProfileProxy.
 */
@Implements(BluetoothAdapter.class)
public class ShadowBluetoothAdapterProxies extends ShadowBluetoothAdapter {

    @Implementation
    @Override
    protected boolean getProfileProxy(Context context, BluetoothProfile.ServiceListener listener, int profile) {
        new Handler(Looper.getMainLooper()).post(() -> super.getProfileProxy(context, listener, profile));
        // True whatever the arguments; Android returns false for a null context or listener.
        return true;
    }
}
