package hidhost;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHidDevice;
import android.bluetooth.BluetoothHidDeviceAppQosSettings;
import android.bluetooth.BluetoothHidDeviceAppSdpSettings;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Stand-in for the Bluetooth HID host, the computer that pairs with the watch; there is no radio
 * here. A Robolectric shadow of {@link BluetoothHidDevice}: it registers the app, connects a bonded
 * host on request when the host answers, lets the host connect or drop the link on its own, and
 * records every report that the app sends. As on a device, each callback comes after the call that
 * caused it has returned, on a binder thread of its own, through the app's executor; the main
 * thread waits for it, so that tests stay in step.
 */
@Implements(BluetoothHidDevice.class)
public class ShadowBluetoothHidDevice {

    /** One report as the host received it. */
    public static final class Report {
        public final BluetoothDevice device;
        public final int id;
        public final byte[] data;

        Report(BluetoothDevice device, int id, byte[] data) {
            this.device = device;
            this.id = id;
            this.data = data.clone();
        }
    }

    public final List<Report> reports = new ArrayList<>();
    private final Map<BluetoothDevice, Integer> states = new HashMap<>();
    private final Handler binder = new Handler(Looper.getMainLooper());
    private BluetoothHidDevice.Callback callback;
    private Executor executor;
    private boolean answering = true;

    /**
     * Makes a proxy and hands it to the default adapter for {@link BluetoothProfile#HID_DEVICE}, so
     * that getProfileProxy connects it.
     */
    public static ShadowBluetoothHidDevice install(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothHidDevice proxy = Shadow.newInstance(BluetoothHidDevice.class,
                new Class<?>[]{Context.class, BluetoothAdapter.class}, new Object[]{context, adapter});
        ShadowBluetoothAdapter shadowAdapter = Shadow.extract(adapter);
        shadowAdapter.setProfileProxy(BluetoothProfile.HID_DEVICE, proxy);
        return Shadow.extract(proxy);
    }

    @Implementation
    protected void __constructor__(Context context, BluetoothAdapter adapter) {
    }

    /** A host that does not answer leaves a connect request pending. */
    public void setAnswering(boolean answering) {
        this.answering = answering;
    }

    public boolean isRegistered() {
        return callback != null;
    }

    /** The host connects to the registered app on its own, as after pairing. */
    public void hostConnects(BluetoothDevice device) {
        setState(device, BluetoothProfile.STATE_CONNECTED);
    }

    /** The host drops the link. */
    public void hostDisconnects(BluetoothDevice device) {
        setState(device, BluetoothProfile.STATE_DISCONNECTED);
    }

    /** The reports that carry the given report id, in the order they were sent. */
    public List<byte[]> reports(int id) {
        List<byte[]> found = new ArrayList<>();
        for (Report report : reports) {
            if (report.id == id) {
                found.add(report.data);
            }
        }
        return found;
    }

    /**
     * SDP and QoS settings are ignored and nulls are not refused; BluetoothHidDevice throws
     * IllegalArgumentException for a null sdp, executor or callback.
     */
    @Implementation
    protected boolean registerApp(BluetoothHidDeviceAppSdpSettings sdp, BluetoothHidDeviceAppQosSettings inQos,
                                  BluetoothHidDeviceAppQosSettings outQos, Executor executor,
                                  BluetoothHidDevice.Callback callback) {
        if (this.callback != null) {
            return false;
        }
        this.callback = callback;
        this.executor = executor;
        List<BluetoothDevice> connected = getConnectedDevices();
        BluetoothDevice plugged = connected.isEmpty() ? null : connected.get(0);
        deliver(() -> callback.onAppStatusChanged(plugged, true));
        return true;
    }

    @Implementation
    protected boolean unregisterApp() {
        if (callback == null) {
            return false;
        }
        BluetoothHidDevice.Callback registered = callback;
        callback = null;
        deliver(() -> registered.onAppStatusChanged(null, false));
        return true;
    }

    @Implementation
    protected boolean connect(BluetoothDevice device) {
        if (callback == null || device == null) {
            return false;
        }
        setState(device, BluetoothProfile.STATE_CONNECTING);
        if (answering) {
            setState(device, BluetoothProfile.STATE_CONNECTED);
        }
        return true;
    }

    @Implementation
    protected boolean disconnect(BluetoothDevice device) {
        if (callback == null || device == null) {
            return false;
        }
        setState(device, BluetoothProfile.STATE_DISCONNECTED);
        return true;
    }

    @Implementation
    protected int getConnectionState(BluetoothDevice device) {
        Integer state = states.get(device);
        return state == null ? BluetoothProfile.STATE_DISCONNECTED : state;
    }

    @Implementation
    protected List<BluetoothDevice> getConnectedDevices() {
        List<BluetoothDevice> connected = new ArrayList<>();
        for (Map.Entry<BluetoothDevice, Integer> entry : states.entrySet()) {
            if (entry.getValue() == BluetoothProfile.STATE_CONNECTED) {
                connected.add(entry.getKey());
            }
        }
        return connected;
    }

    @Implementation
    protected boolean sendReport(BluetoothDevice device, int id, byte[] data) {
        if (callback == null || getConnectionState(device) != BluetoothProfile.STATE_CONNECTED) {
            return false;
        }
        reports.add(new Report(device, id, data));
        return true;
    }

    private void deliver(Runnable call) {
        Executor target = executor;
        binder.post(() -> onBinderThread(() -> target.execute(call)));
    }

    private static void onBinderThread(Runnable call) {
        Throwable[] failure = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                call.run();
            } catch (Throwable t) {
                failure[0] = t;
            }
        }, "binder");
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        if (failure[0] != null) {
            throw new IllegalStateException("HID callback failed on the binder thread", failure[0]);
        }
    }

    private void setState(BluetoothDevice device, int state) {
        if (getConnectionState(device) == state) {
            return;
        }
        states.put(device, state);
        if (callback != null) {
            BluetoothHidDevice.Callback registered = callback;
            deliver(() -> registered.onConnectionStateChanged(device, state));
        }
    }
}
