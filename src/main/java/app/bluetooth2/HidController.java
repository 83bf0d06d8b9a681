/*
 * Makes this device act as a Bluetooth HID mouse and keyboard toward one host. init creates a
 * BluetoothController whose adapter-state events lead to acquireHidProxy. When the HID_DEVICE
 * proxy arrives, it is stored in hidDevice and registerApp registers this object as the callback.
 * From then on, onAppStatusChanged and onConnectionStateChanged set pluggedDevice and move state,
 * and every state change passes through changeState to the StateChangeListeners. The mouse and key
 * methods build three-byte reports and send them to pluggedDevice, and release undoes init and
 * returns state to 1.
 */
package app.bluetooth2;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHidDevice;
import android.bluetooth.BluetoothHidDeviceAppQosSettings;
import android.bluetooth.BluetoothHidDeviceAppSdpSettings;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import com.samsung.android.watch.pptcontroller.common.util.Logger;

/**
 * Acts as its own BluetoothHidDevice callback, which registerApp hands to the proxy. The
 * state values used here are 1 for no proxy, 2 for a proxy held with the app unregistered, 3 for
 * registered, and 4 for connected to a host. A missing proxy shows up as a NullPointerException on
 * hidDevice, which each call catches and logs.
 */
public class HidController extends BluetoothHidDevice.Callback {
    /**
     * Added to the BluetoothController in init and removed in release.
     */
    public final BluetoothController.StateListener bluetoothListener = new BluetoothController.StateListener() {
  // Any adapterStateId event, on or off, triggers a re-check; onBluetoothEnabled reads isEnabled
  // itself.
  public void onBluetoothEvent(int eventType, boolean active) {
    if (eventType == BluetoothController.adapterStateId)
      HidController.this.onBluetoothEnabled(); 
  }
};
    
    /**
     * Runs from init and on every adapter-state event. With the adapter on, it requests the proxy,
     * which acquireHidProxy skips when hidDevice is already set. With the adapter off, it only
     * logs and leaves state and hidDevice as they are.
     */
    public void onBluetoothEnabled() {
        Logger.d("BT enabled: " + this.bluetoothController.isEnabled());
        if (!this.bluetoothController.isEnabled()) {
            Logger.w("Bluetooth is not enabled. Turn on Bluetooth");
        } else {
            acquireHidProxy();
        } 
    }
    
    public void disconnect(BluetoothDevice bluetoothDevice) {
        Logger.w("Send disconnect request");
        try {
            // Any state but connected or connecting skips the request.
            if (this.hidDevice.getConnectionState(bluetoothDevice) == BluetoothProfile.STATE_CONNECTED || this.hidDevice.getConnectionState(bluetoothDevice) == BluetoothProfile.STATE_CONNECTING) {
                this.hidDevice.disconnect(bluetoothDevice);
            } else {
                Logger.w("already disconnected or disconnecting state");
            } 
        } catch (NullPointerException nullPointerException) {
            Logger.e("HID proxy not acquired");
        } 
    }
    
    /**
     * Builds and subscribes a BluetoothController only when none exists, so repeated init calls
     * don't add bluetoothListener twice; a call after release builds a fresh one. The direct
     * onBluetoothEnabled call covers an adapter that is already on, for which no STATE_CHANGED
     * broadcast arrives.
     */
    public void init() {
        Logger.d("init");
        if (this.bluetoothController == null) {
            this.bluetoothController = new BluetoothController(this.context);
            this.bluetoothController.addListener(this.bluetoothListener);
        } 
        onBluetoothEnabled();
    }
    
    public void moveMouse(int toX, int toY) {
        Logger.d("X: " + toX + "/ Y: " + toY);
        // Deltas from the last position are held to a signed byte's range before the cast. For
        // example, a move from 0 to 130 is sent as 127.
        byte deltaX = (byte) Math.max(-127, Math.min(127, toX - this.lastX));
        byte deltaY = (byte) Math.max(-127, Math.min(127, toY - this.lastY));
        // Sent on report id 2: a leading byte that moveMouse keeps at 0 and mouseDown sets to 1,
        // then the X and Y deltas.
        byte[] report = new byte[3];
        report[0] = 0;
        report[1] = deltaX;
        report[2] = deltaY;
        try {
            this.hidDevice.sendReport(this.pluggedDevice, 2, report);
        } catch (NullPointerException nullPointerException) {
            Logger.e("HID proxy not acquired");
        } 
        // The baseline moves to the requested position even when the delta was clamped or the send
        // failed. A move from 0 to 130 sends 127, and the next delta is measured from 130.
        this.lastX = toX;
        this.lastY = toY;
    }
    
    /**
     * pluggedDevice takes any device named here, connected or not. State goes to 3 first, and if
     * that device is already connected a second change to 4 follows, so listeners can see two
     * changes in one callback.
     */
    public void onAppStatusChanged(BluetoothDevice bluetoothDevice, boolean isRegistered) {
        super.onAppStatusChanged(bluetoothDevice, isRegistered);
        if (isRegistered) {
            Logger.w("Registration completed.");
            this.registered = true;
            changeState(3);
            if (bluetoothDevice != null) {
                Logger.d("Plugged Device: " + bluetoothDevice.getName());
                this.pluggedDevice = bluetoothDevice;
                try {
                    if (this.hidDevice.getConnectionState(bluetoothDevice) == BluetoothProfile.STATE_CONNECTED) {
                        Logger.w("HID connected");
                        changeState(4);
                    } else {
                        this.hidDevice.getConnectionState(bluetoothDevice);
                    } 
                } catch (NullPointerException nullPointerException) {
                    Logger.e("HID proxy not acquired");
                } 
            } 
        } else {
            Logger.d("Not registered.");
            this.registered = false;
            changeState(2);
        } 
    }
    
    public void onConnectionStateChanged(BluetoothDevice bluetoothDevice, int connectionState) {
        super.onConnectionStateChanged(bluetoothDevice, connectionState);
        if (bluetoothDevice != null) {
            Logger.i("Device Name : " + bluetoothDevice.getName());
        }
        Logger.i(" ConnectionState: " + connectionState);
        // Any state but connected drops pluggedDevice and falls back to 3 or 2, depending on
        // registration.
        if (connectionState == BluetoothProfile.STATE_CONNECTED) {
            // A disconnect of any device, not only pluggedDevice, clears it.
            this.pluggedDevice = bluetoothDevice;
            changeState(4);
        } else {
            this.pluggedDevice = null;
            if (!this.registered) {
                changeState(2);
                return;
            }
            changeState(3);
        }
    }
    
    /**
     * Takes the first entry of the proxy's connected list. Returns null when no proxy is held or
     * nothing is connected.
     */
    public BluetoothDevice getConnectedDevice() {
        try {
            return this.hidDevice.getConnectedDevices().get(0);
        } catch (NullPointerException nullPointerException) {
            Logger.e("HID proxy not acquired");
        } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
            Logger.e("connected device not exist");
        } 
        return null;
    }
    
    public List<BluetoothDevice> getBondedDevices() {
        return this.bluetoothController.getBondedDevices();
    }
    
    public void connect(BluetoothDevice bluetoothDevice) {
        Logger.i("connect request");
        try {
            if (this.connectingDevice != null) {
                Logger.i("Previous device = " + this.connectingDevice.getName() + " Current device = " + bluetoothDevice.getName());
                // A different device object, or a repeat more than 5 seconds after the last
                // connect call, first disconnects the previous device. Times are whole seconds:
                // with lastConnectTime 100, a repeat at 106 disconnects because 105 < 106, but one
                // at 105 does not. The comparison is by reference.
                if (this.connectingDevice != bluetoothDevice || this.lastConnectTime + 5L < System.currentTimeMillis() / 1000L)
                {Logger.d("request disconnect to previous device");
                this.hidDevice.disconnect(this.connectingDevice);
            }
            } 
            // Updated before the state check, so a skipped request still counts as the latest
            // attempt.
            this.connectingDevice = bluetoothDevice;
            this.lastConnectTime = System.currentTimeMillis() / 1000L;
            // A connect is sent only from disconnected or disconnecting.
            if (this.hidDevice.getConnectionState(bluetoothDevice) == BluetoothProfile.STATE_DISCONNECTED || this.hidDevice.getConnectionState(bluetoothDevice) == BluetoothProfile.STATE_DISCONNECTING) {
            
            Logger.i("Connect request sent");
            this.hidDevice.connect(bluetoothDevice);
        } else {
            Logger.w("already disconnected or disconnecting state");
        } 
    } catch (NullPointerException nullPointerException) {
        Logger.e("HID proxy not acquired");
    } 
}
    
    public void mouseDown() {
        Logger.d("mouse down");
        byte[] report = new byte[3];
        report[0] = 1;
        report[1] = 0;
        report[2] = 0;
        try {
            this.hidDevice.sendReport(this.pluggedDevice, 2, report);
        } catch (NullPointerException nullPointerException) {
            Logger.e("HID proxy not acquired");
        } 
    }
    
    /**
     * Skips a listener already present, so each one is told once per change.
     */
    public void addStateListener(StateChangeListener stateChangeListener) {
        if (!this.stateListeners.contains(stateChangeListener))
            this.stateListeners.add(stateChangeListener); 
    }
    
    /**
     * Any earlier registration is dropped first. With no proxy, the unregister is skipped and
     * registerApp's NullPointerException is caught. The returned value is only logged; the outcome
     * arrives later through onAppStatusChanged.
     */
    public void registerApp() {
        if (this.hidDevice != null)
            this.hidDevice.unregisterApp(); 
        BluetoothHidDeviceAppSdpSettings bluetoothHidDeviceAppSdpSettings = new BluetoothHidDeviceAppSdpSettings("PPT Controller", "", "Example Corp", (byte)-64, HidReportDescriptor.reportDescriptor);
        BluetoothHidDeviceAppQosSettings inQos = new BluetoothHidDeviceAppQosSettings(2, 200, 2, 200, 10000, 10000);
        BluetoothHidDeviceAppQosSettings outQos = new BluetoothHidDeviceAppQosSettings(2, 900, 9, 900, 10000, 10000);
        // Runs each callback at once on whatever thread hands it over, so this object's callbacks
        // execute on that thread.
        Executor executor = new Executor() {
  public void execute(Runnable runnable) {
    Logger.d("Something happened but what?.");
    runnable.run();
    Logger.d("Execute done, Later!.");
  }
};
        try {
            Logger.v("registerApp()=" + this.hidDevice.registerApp(bluetoothHidDeviceAppSdpSettings, inQos, outQos, executor, this));
        } catch (NullPointerException nullPointerException) {
            Logger.e("HID device proxy not acquired");
        } 
    }
    
    /**
     * unregisterApp must run before hidDevice is cleared below. Removing the listener unregisters
     * the receiver if it was the last one. registered, connectingDevice, lastConnectTime and the
     * mouse baseline keep their values.
     */
    public void release() {
        unregisterApp();
        if (this.bluetoothController != null) {
            // The same profile requested in acquireHidProxy.
            this.bluetoothController.closeProfile(BluetoothProfile.HID_DEVICE, this.hidDevice);
            this.bluetoothController.removeListener(this.bluetoothListener);
        } 
        this.bluetoothController = null;
        this.hidDevice = null;
        this.pluggedDevice = null;
        changeState(1);
    }
    
    public void removeStateListener(StateChangeListener stateChangeListener) {
        this.stateListeners.remove(stateChangeListener);
    }
    
    public void mouseUp() {
        Logger.d("mouse up");
        byte[] report = new byte[3];
        report[0] = 0;
        report[1] = 0;
        report[2] = 0;
        try {
            this.hidDevice.sendReport(this.pluggedDevice, 2, report);
        } catch (NullPointerException nullPointerException) {
            Logger.e("HID proxy not acquired");
        } 
    }
    
    /**
     * False without a plugged device. Otherwise it asks the proxy, and it expects hidDevice to be
     * set whenever pluggedDevice is.
     */
    public boolean isConnected() {
        if (this.pluggedDevice == null)
            return false; 
        if (this.hidDevice.getConnectionState(this.pluggedDevice) == BluetoothProfile.STATE_CONNECTED)
            return true; 
        return false;
    }
    
    /**
     * Sends the key report and then an empty report on report id 1, so each call is a full press
     * and release. An id missing from keyCodes gives a null code. Unboxing it in buildKeyReport
     * throws a NullPointerException that the same catch logs, and nothing is sent.
     */
    public void sendKeyPress(int keyId, boolean withShift) {
        Byte keyCode = this.keyCodes.get(keyId);
        Logger.w("send key: " + keyId + "/" + keyCode);
        try {
            this.hidDevice.sendReport(this.pluggedDevice, 1, buildKeyReport(keyCode, withShift));
            this.hidDevice.sendReport(this.pluggedDevice, 1, buildEmptyReport());
        } catch (NullPointerException nullPointerException) {
            Logger.e("HID proxy not acquired");
        } 
    }
    
    public HidController(Context context) {
        this.lastConnectTime = 0L;
        this.stateListeners = new ArrayList<StateChangeListener>();
        // Maps key ids to HID keyboard usage codes
        this.keyCodes = new HashMap<Integer, Byte>() {
            {
                put(4, (byte) 62);
                put(1, (byte) 40);
                put(2, (byte) 41);
                put(3, (byte) 43);
                put(7, (byte) 82);
                put(8, (byte) 81);
                put(6, (byte) 80);
                put(5, (byte) 79);
                put(9, (byte) 4);
            }
};
        this.context = context;
        this.state = 1;
    }
    
    public void sendKey(int keyId) {
        sendKeyPress(keyId, false);
    }
    
    /**
     * Sent after each key report to clear the shift flag and key code that buildKeyReport set.
     */
    public final byte[] buildEmptyReport() {
        return new byte[] { 0, 0, 0 };
    }
    
    public final void acquireHidProxy() {
        if (this.hidDevice != null) {
            Logger.d("HID proxy already acquired");
            return;
        } 
        this.bluetoothController.requestProfileProxy(new BluetoothProfile.ServiceListener() {
  public void onServiceConnected(int profileId, BluetoothProfile proxy) {
    if (profileId == BluetoothProfile.HID_DEVICE) {
      Logger.i("Got HID device");
      HidController.setHidDevice(HidController.this, (BluetoothHidDevice)proxy);
      if (HidController.getState(HidController.this) != 4) {
        HidController.setState(HidController.this, 2);
        HidController.this.registerApp();
      } 
    } 
  }
  
  public void onServiceDisconnected(int profileId) {
    if (profileId == BluetoothProfile.HID_DEVICE) {
      Logger.i("Lost HID device");
      HidController.setState(HidController.this, 1);
    } 
  }
}, BluetoothProfile.HID_DEVICE);
    }
    
    /**
     * The first byte is 2 when withShift, the middle byte stays 0, and the key code goes last.
     * keyCode must be non-null because it is unboxed.
     */
    public final byte[] buildKeyReport(Byte keyCode, boolean withShift) {
        byte[] report = new byte[3];
        if (withShift) {
            Logger.w("with SHIFT");
            report[0] = 2;
        } 
        report[2] = keyCode.byteValue();
        Logger.d("value: " + toHexString(report));
        return report;
    }
    
    public BluetoothDevice getPluggedDevice() {
        return this.pluggedDevice;
    }
    
    /**
     * Resets the baseline without sending anything. After setPosition(50, 50), moveMouse(60, 40)
     * sends 10 and -10.
     */
    public void setPosition(int x, int y) {
        this.lastX = x;
        this.lastY = y;
    }
    
    /**
     * Masks each byte with 0xFF so negative bytes print as two hex digits; for example, -64
     * becomes "c0 ". Every byte, including the last, is followed by a space.
     */
    public final String toHexString(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        int length;
        int index;
        for (length = bytes.length, index = 0; index < length; ) {
            byte value = bytes[index];
            stringBuilder.append(String.format("%02x ", value & 0xFF));
            index++;
        } 
        return stringBuilder.toString();
    }
    
    public void unregisterApp() {
        try {
            this.hidDevice.unregisterApp();
        } catch (NullPointerException nullPointerException) {
            Logger.e("HID proxy not acquired");
        } 
    }
    
    /**
     * Target of every sendReport. It is set by onAppStatusChanged and onConnectionStateChanged,
     * and cleared on any non-connected state and in release.
     */
    public BluetoothDevice pluggedDevice;
    
    /**
     * Last device passed to connect; it is never cleared.
     */
    public BluetoothDevice connectingDevice;
    
    public BluetoothHidDevice hidDevice;
    
    public BluetoothController bluetoothController;
    
    public final Context context;
    
    /**
     * Set only by onAppStatusChanged. It decides whether a lost connection returns to state 3 or
     * 2.
     */
    public boolean registered;
    
    public int state;
    
    public int lastX;
    
    public int lastY;
    
    public long lastConnectTime;
    
    public final List<StateChangeListener> stateListeners;
    
    public final HashMap<Integer, Byte> keyCodes;
    
    /**
     * A change to the current value is dropped, so listeners never get oldState equal to newState.
     * The list is walked directly, so onStateChanged must not add or remove listeners.
     */
    public final void changeState(int newState) {
        Logger.i("Manager state changed from " + this.state + " to " + newState);
        if (this.state == newState) {
            Logger.w("same state");
            return;
        } 
        int oldState = this.state;
        this.state = newState;
        for (StateChangeListener stateChangeListener : this.stateListeners)
            stateChangeListener.onStateChanged(oldState, newState); 
    }
    
    /**
     * These static accessors let the anonymous ServiceListener in acquireHidProxy read state and
     * set state and hidDevice. setState goes through changeState, so it notifies listeners.
     */
    public static void setState(HidController controller, int newState) {
        controller.changeState(newState);
    }
    
    public static BluetoothHidDevice setHidDevice(HidController controller, BluetoothHidDevice bluetoothHidDevice) {
        return controller.hidDevice = bluetoothHidDevice;
    }
    
    public static int getState(HidController controller) {
        return controller.state;
    }
    
    public static interface StateChangeListener {
        void onStateChanged(int oldState, int newState);
    }
}
