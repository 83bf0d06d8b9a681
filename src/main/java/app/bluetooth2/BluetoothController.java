/*
 * Wraps the default Bluetooth adapter and turns three system broadcasts (adapter state, scan mode
 * and pairing request) into StateListener.onBluetoothEvent calls, each with an event id and a
 * flag. One BroadcastReceiver is built in the constructor. It is registered only while the
 * listener list is non-empty: addListener registers it for the first listener, and removeListener
 * unregisters it after the last one goes. The other methods pass straight through to the adapter,
 * except setDiscoverable, which reaches a non-public adapter method by reflection.
 */
package app.bluetooth2;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import com.samsung.android.watch.pptcontroller.common.util.Logger;

public class BluetoothController
{
    /**
     * Every method that touches adapter assumes it is non-null, but getDefaultAdapter returns null
     * on a device without Bluetooth.
     */
    public final BluetoothAdapter adapter;
    public final Context context;
    public static int adapterStateId;
    public static int pairingId;
    public static int scanModeId;
    /**
     * May hold the same listener more than once. Its size, not the count of distinct listeners,
     * decides when the receiver is registered and unregistered.
     */
    public List<StateListener> listeners;
    
    static {
        // These ids are passed as eventType and must differ so listeners can tell events apart;
        // adapterStateId keeps its default of 0.
        BluetoothController.scanModeId = 1;
        BluetoothController.pairingId = 2;
    }
    
    public BluetoothController(final Context context) {
        this.listeners = new ArrayList<StateListener>();
        this.stateReceiver = new BroadcastReceiver() {
            public void onReceive(final Context context, final Intent intent) {
                if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(intent.getAction())) {
                    // A missing extra yields Integer.MIN_VALUE, which is not STATE_OFF, so it is
                    // reported as active.
                    final int state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
                    Logger.w("BT state changed: " + state);
                    // Every state but off, including turning on or turning off, is reported as
                    // active.
                    if (state == BluetoothAdapter.STATE_OFF) {
                        BluetoothController.this.listeners.stream().filter(Objects::nonNull).forEach(stateListener -> stateListener.onBluetoothEvent(BluetoothController.adapterStateId, false));
                    }
                    else {
                        BluetoothController.this.listeners.stream().filter(Objects::nonNull).forEach(stateListener -> stateListener.onBluetoothEvent(BluetoothController.adapterStateId, true));
                    }
                }
                else if ("android.bluetooth.adapter.action.SCAN_MODE_CHANGED".equals(intent.getAction())) {
                    // A missing extra yields Integer.MIN_VALUE and so falls into the false case.
                    final int scanMode = intent.getIntExtra("android.bluetooth.adapter.extra.SCAN_MODE", Integer.MIN_VALUE);
                    Logger.w("Scan mode changed: " + scanMode);
                    // A copy: a listener may remove itself while it is told (the waiting screen leaves).
                    for (final StateListener stateListener : new ArrayList<StateListener>(BluetoothController.this.listeners)) {
                        if (stateListener != null) {
                            // Any mode but connectable and discoverable is reported as false.
                            stateListener.onBluetoothEvent(BluetoothController.scanModeId, scanMode == BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE);
                        }
                    }
                }
                else if (android.bluetooth.BluetoothDevice.ACTION_PAIRING_REQUEST.equals(intent.getAction())) {
                    // The device is only logged. The request is neither answered nor aborted here,
                    // and each listener gets pairingId with active fixed at false.
                    final BluetoothDevice bluetoothDevice = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                    if (bluetoothDevice != null) {
                        Logger.d("device name: " + bluetoothDevice.getName());
                    }
                    else {
                        Logger.e("device name = null");
                    }
                    // Walks the live list, like the state branch, so a listener must not add or
                    // remove itself from this callback.
                    Iterator<StateListener> iterator = BluetoothController.this.listeners.iterator();
                    while (iterator.hasNext()) {
                        final StateListener stateListener = iterator.next();
                        if (stateListener != null) {
                            stateListener.onBluetoothEvent(BluetoothController.pairingId, false);
                        }
                    }
                }
            }
        };
        this.context = context;
        this.adapter = BluetoothAdapter.getDefaultAdapter();
    }
    
    public void addListener(final StateListener listener) {
        // A null listener throws NullPointerException before the list changes. The receiver is
        // registered only when the size goes from 0 to 1, so a listener added twice hears each
        // event twice and must be removed twice.
        Objects.requireNonNull(listener);
        this.listeners.add(listener);
        if (this.listeners.size() == 1) {
            this.registerReceiver();
        }
    }
    
    public void closeProfile(final int profile, final BluetoothProfile bluetoothProfile) {
        this.adapter.closeProfileProxy(profile, bluetoothProfile);
    }
    
    public String getAdapterName() {
        return this.adapter.getName();
    }
    
    /**
     * Returns a new list the caller may change, and an empty list when the adapter reports null.
     */
    public List<BluetoothDevice> getBondedDevices() {
        if (this.adapter.getBondedDevices() != null) {
            return new ArrayList<BluetoothDevice>(this.adapter.getBondedDevices());
        }
        return new ArrayList<BluetoothDevice>();
    }
    
    public boolean isEnabled() {
        return this.adapter.isEnabled();
    }
    
    public void removeListener(final StateListener stateListener) {
        Objects.requireNonNull(stateListener);
        // remove drops only the first equal entry and returns false for an absent listener, so an
        // absent listener never triggers unregisterReceiver.
        if (this.listeners.remove(stateListener) && this.listeners.size() == 0) {
            this.unregisterReceiver();
        }
    }
    
    public void requestProfileProxy(final BluetoothProfile.ServiceListener serviceListener, final int profile) {
        this.adapter.getProfileProxy(this.context, serviceListener, profile);
    }
    
    /**
     * true makes the adapter connectable and discoverable, and false makes it neither.
     * Failures are only logged, so the caller gets no result.
     */
    public void setDiscoverable(final boolean discoverable) {
        Logger.i("isDiscoverable = " + discoverable);
        int scanMode;
        if (discoverable) {
            scanMode = BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE;
        }
        else {
            scanMode = BluetoothAdapter.SCAN_MODE_NONE;
        }
        // setScanMode is not public API, so it is looked up by reflection
        try {
            // Lookup failures and call failures, including ones wrapped in
            // InvocationTargetException, are logged by separate handlers. Listeners learn of a
            // mode change only through the SCAN_MODE_CHANGED broadcast, never from this method.
            final Method method = BluetoothAdapter.class.getMethod("setScanMode", Integer.TYPE, Integer.TYPE);
            try {
                method.invoke(this.adapter, scanMode, 300000);
            }
            catch (Exception ex) {
                Logger.e("Error invoking setScanMode" + ex);
            }
        }
        catch (NoSuchMethodException ex) {
            Logger.e("Could not find setScanMode method");
        }
    }
    
    public final void registerReceiver() {
        Logger.d("register Broadcast Receiver");
        // The same receiver is registered once per action, and one later unregisterReceiver call
        // drops it for all three filters. Without a Handler argument, onReceive runs on the main
        // thread.
        this.context.registerReceiver(this.stateReceiver, new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"));
        this.context.registerReceiver(this.stateReceiver, new IntentFilter("android.bluetooth.adapter.action.SCAN_MODE_CHANGED"));
        this.context.registerReceiver(this.stateReceiver, new IntentFilter("android.bluetooth.device.action.PAIRING_REQUEST"));
    }
    
    /**
     * Must follow registerReceiver, since unregistering a receiver that is not registered throws
     * IllegalArgumentException. removeListener calls this only after a successful removal empties
     * the list.
     */
    public final void unregisterReceiver() {
        Logger.d("unregister Broadcast Receiver");
        this.context.unregisterReceiver(this.stateReceiver);
    }
    
    /**
     * Created once in the constructor, so the instance passed to unregisterReceiver is the one
     * that was registered.
     */
    public final BroadcastReceiver stateReceiver;
    
    public interface StateListener
    {
        /**
         * eventType is adapterStateId, scanModeId or pairingId. active means the adapter is not
         * off, or the mode is discoverable, and it is always false for pairing.
         */
        void onBluetoothEvent(final int eventType, final boolean active);
    }
}
