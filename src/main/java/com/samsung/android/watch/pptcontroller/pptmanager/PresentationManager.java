/*
 * Wraps a Bluetooth HID manager in a single shared instance that drives a presentation from the
 * device. It keeps the paired devices in a map keyed by address, turns presentation commands into
 * key and mouse events, and runs a one-second timer that counts elapsed presentation time.
 * initialize must run before the other calls, because it registers the status listener, fills the
 * device map and creates the timer that startPresentation and stopPresentation use. Status changes
 * from the HID manager rebuild the device map and then reconnect to the address saved in shared
 * preferences, save the newly connected address, or report a disconnect. Connection and
 * presentation states are cached, so listeners hear only changes.
 */
package com.samsung.android.watch.pptcontroller.pptmanager;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;

import androidx.preference.PreferenceManager;

import com.samsung.android.watch.pptcontroller.bluetooth.BluetoothHidManager;
import com.samsung.android.watch.pptcontroller.common.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class PresentationManager {
    /**
     * Created on the first getInstance call; later calls return the same object and ignore the
     * context they pass.
     */
    private static PresentationManager mInstance;
    private final SharedPreferences mSharedPreferences;
    private final BluetoothHidManager mHidManager;
    private CountDownTimer mCountDownTimer;
    /**
     * Whole seconds since the timer started; stopPresentation sets it back to 0.
     */
    private int mElapsedTime;
    /**
     * The last connection state broadcast, compared against each new state so repeats are dropped.
     */
    private boolean mIsConnected;
    /**
     * Set by disconnect and handed to listeners with the next connection broadcast that goes out,
     * then cleared.
     */
    private boolean mIsDisconnectedByUser;
    private boolean mIsPresentationOngoing;

    private final BluetoothHidManager.StatusChangeListener mHidStatusChangeListener = (oldStatus, newStatus) -> {
        onManagerStatusChanged(oldStatus, newStatus);
    };

    /**
     * Rebuilt from mHidManager.getDevices by initialize and by every status change.
     */
    private final Map<String, BluetoothDevice> mBtDevices 
            = new HashMap<String, BluetoothDevice>();

    private final List<ConnectionStateListener> mConnectionStateListeners
            = new ArrayList<ConnectionStateListener>();

    private final List<PresentationStateListener> mPresentatiionStateListeners
            = new ArrayList<PresentationStateListener>();

    private final List<TimeTickListener> mTimeTickListeners = new ArrayList<TimeTickListener>();

    private PresentationManager(Context context) {
        mHidManager = new BluetoothHidManager(context);
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static PresentationManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new PresentationManager(context);
        }
        return mInstance;
    }

    /**
     * createTimer must have run before startPresentation or stopPresentation, since both use
     * mCountDownTimer.
     */
    public void initialize() {
        mHidManager.initialize();
        mHidManager.registerStatusChangeListener(mHidStatusChangeListener);
        registerApp();
        createDevices();
        createTimer();
    }

    /**
     * Clearing mIsConnected lets the next connected broadcast go out after a later initialize
     * instead of being dropped as a repeat.
     */
    public void deinitialize() {
        stopPresentation();
        mHidManager.unregisterStatusChangeListener(mHidStatusChangeListener);
        mHidManager.deinitialize();
        mIsConnected = false;
    }

    public void registerApp() {
        mHidManager.registerApp();
    }

    public void addConnectionStateListener(ConnectionStateListener listener) {
        Objects.requireNonNull(listener);

        // A listener added twice is ignored with a warning, so each one is called once per
        // broadcast.
        if (mConnectionStateListeners.contains(listener)) {
            Logger.w("Already added");
            return;
        }
        mConnectionStateListeners.add(listener);
    }

    public void removeConnectionStateListener(ConnectionStateListener listener) {
        Objects.requireNonNull(listener);

        mConnectionStateListeners.remove(listener);
    }

    public void addPresentationStateListener(PresentationStateListener listener) {
        Objects.requireNonNull(listener);

        if (mPresentatiionStateListeners.contains(listener)) {
            Logger.w("Already added");
            return;
        }
        mPresentatiionStateListeners.add(listener);
    }

    public void removePresentationStateListener(PresentationStateListener listener) {
        Objects.requireNonNull(listener);

        mPresentatiionStateListeners.remove(listener);
    }

    public void addTimeTickListener(TimeTickListener listener) {
        Objects.requireNonNull(listener);

        if (mTimeTickListeners.contains(listener)) {
            return;
        }
        mTimeTickListeners.add(listener);
    }

    public void removeTimeTickListener(TimeTickListener listener) {
        Objects.requireNonNull(listener);
        mTimeTickListeners.remove(listener);
    }

    public List<String> getDevices() {
        // Returns a new list, so callers cannot change the device map through it.
        return new ArrayList<String>(mBtDevices.keySet());
    }

    public boolean isConnected() {
        return mHidManager.isConnected();
    }

    public String getDeviceName(String address) {
        BluetoothDevice device = mBtDevices.get(address);
        Logger.d("device: " + device);

        // An unknown address or a device with no name both give an empty string.
        if (device == null || device.getName() == null) {
            return "";
        }
        return device.getName();
    }

    public void connect(String address) {
        if (address == null) {
            Logger.e("address is null");
            return;
        }
        // An address missing from the map passes null to the HID manager.
        mHidManager.connect(mBtDevices.get(address));
    }

    public void disconnect() {
        // The device leaves the map until the next status change rebuilds it. The flag is set
        // before disconnecting, so the resulting broadcast reports the disconnect as
        // user-initiated.
        mBtDevices.remove(mHidManager.getConnectedDevice().getAddress());
        mIsDisconnectedByUser = true;
        mHidManager.disconnect(mHidManager.getConnectedDevice());
    }

    public String getLastConnectedAddress() {
        // Gives an empty string when nothing has been saved.
        String address = mSharedPreferences.getString("last_connected_device_address", "");
        Logger.d("last connected device: " + address);
        return address;
    }

    public String getConnectedDevice() {
        return mHidManager.getConnectedDevice().getAddress();
    }

    public void startPresentation() {
        mHidManager.sendKeyEvent(4, true);
        broadcastPresentationState(true);
        // The timer starts only after the presentation state has been set and broadcast.
        mCountDownTimer.start();
    }

    public void stopPresentation() {
        mHidManager.sendKeyEvent(2);
        broadcastPresentationState(false);
        mCountDownTimer.cancel();
        // Resetting here makes the next start count from zero.
        mElapsedTime = 0;
    }

    public boolean isPresentationOngoing() {
        return mIsPresentationOngoing;
    }

    public void goToNextPage() {
        mHidManager.sendKeyEvent(5);
    }

    public void goToPreviousPage() {
        mHidManager.sendKeyEvent(6);
    }

    public void moveMouse(int panDistanceX, int panDistanceY) {
        mHidManager.sendMouseMoveEvent(panDistanceX, panDistanceY);
    }

    public void setMousePointer(int panDistanceX, int panDistanceY) {
        mHidManager.setMousePointer(panDistanceX, panDistanceY);
    }

    public void clickMouse() {
        mHidManager.sendMouseDownEvent();
        mHidManager.sendMouseUpEvent();
    }

    public int getElapsedTime() {
        return mElapsedTime;
    }

    public String getFormattedElapsedTime() {
        // Splits seconds into hours, minutes and seconds; for example, 3725 gives 3725/3600 = 1,
        // (3725%3600)/60 = 2 and 3725%60 = 5, shown as "01:02:05".
        return String.format("%02d:%02d:%02d",  getElapsedTime() / 3600, (getElapsedTime() % 3600) / 60, (getElapsedTime() % 60));
    }

    private void createTimer() {
        // Runs for 359999990 ms and ticks every 1000 ms. Because that length stays under 100
        // hours, the formatted hours never need more than two digits.
        mCountDownTimer = new CountDownTimer(359999990L, 1000L) {
            public void onTick(long millis) {
                // Elapsed time comes from the milliseconds left. For example, millis = 359996990
                // gives 3000 / 1000 = 3 seconds, and the division drops any remainder.
                mElapsedTime = Math.toIntExact((359999990L - millis)
                                                / 1000L);
                for (TimeTickListener listener : mTimeTickListeners) {
                    listener.onTick();
                }
            }
            // Nothing is done on finish, so mElapsedTime keeps its last ticked value.
            public void onFinish() {}
        };
    }

    private void createDevices() {
        mBtDevices.clear();
        for (BluetoothDevice device : mHidManager.getDevices()) {
            Logger.d("bonded device address" + device.getAddress());
            mBtDevices.put(device.getAddress(), device);
        }
    }

    private void onManagerStatusChanged(int oldStatus, int newStatus) {
        Logger.d("status change : " + oldStatus + "-> " + newStatus);

        // The map is refreshed first, so the connect calls and lookups below see current devices.
        createDevices();
        // A move from status 2 to 3 reconnects to the saved address. Status 4 is treated as
        // connected, and its address is saved for that later reconnect.
        if (oldStatus == 2 && newStatus == 3) {
            connect(getLastConnectedAddress());
        } else if (newStatus == 4) {
            setLastConnectedDeviceAddress(mHidManager.getConnectedDevice().getAddress());
            broadcastConnectionState(true);
        } else {
            // Every other status is reported as disconnected; a repeat of false is then dropped by
            // the broadcast.
            broadcastConnectionState(false);
        }
    }

    private void setLastConnectedDeviceAddress(String address) {
        mSharedPreferences.edit()
                .putString("last_connected_device_address",
                        address)
                .apply();
    }

    private void broadcastConnectionState(boolean connected) {
        // When a repeat is dropped, mIsDisconnectedByUser stays set for the next broadcast that
        // does go out.
        if (mIsConnected == connected) {
            Logger.w("same state");
            return;
        }
        Logger.d("Broadcast connection state: " + connected);
        mIsConnected = connected;
        
        mConnectionStateListeners.stream()
                .forEach(l -> l.onConnectionStateChanged(mIsConnected, mIsDisconnectedByUser));
        // Cleared after each broadcast that goes out, so the flag describes only one change.
        mIsDisconnectedByUser = false;
    }

    private void broadcastPresentationState(boolean isOngoing) {
        // If no presentation is running, stopPresentation still sends its key event and resets the
        // timer, but listeners are not called.
        if (mIsPresentationOngoing== isOngoing) {
            Logger.w("same state");
            return;
        }
        Logger.d("Broadcast connection state: " + isOngoing);
        mIsPresentationOngoing = isOngoing;
        
        mPresentatiionStateListeners.stream()
                .forEach(l -> l.onPresentationStateChanged(isOngoing));
    }

    public interface ConnectionStateListener {
        /**
         * isUserInited is true when disconnect ran before this change.
         */
        void onConnectionStateChanged(boolean isConnected, boolean isUserInited);
    }

    public interface PresentationStateListener {
        void onPresentationStateChanged(boolean isOngoing);
    }

    public interface TimeTickListener {
        /**
         * Called on every timer tick, after mElapsedTime has been updated.
         */
        void onTick();
    }
}
