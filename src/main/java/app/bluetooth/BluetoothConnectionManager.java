/*
 * Relays input (pointer moves, clicks, key codes) through one shared HidController and tracks
 * connection, mode and session time around it. getInstance builds the manager lazily, and
 * initialize must run before startSession because it registers statusCallback with the controller,
 * loads the bonded-device map and creates the countdown timer. Controller state changes flow into
 * statusCallback, which reconnects, saves the connected address or broadcasts to
 * ConnectionListeners. startSession and stopSession toggle the mode flag for ModeListeners and
 * start or cancel the timer, whose ticks set elapsedSeconds and notify TimerListeners; each input
 * action copies elapsedSeconds into lastElapsedSeconds.
 */
package app.bluetooth;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.PreferenceManager;

import app.bluetooth2.HidController;
import com.samsung.android.watch.pptcontroller.common.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class BluetoothConnectionManager {
    public static BluetoothConnectionManager instance;
    public final HidController controller;
    public final HidController.StateChangeListener statusListener;

    /**
     * Seconds since the session timer started, set on each tick and reset to 0 by stopSession.
     */
    public int elapsedSeconds = 0;
    /**
     * Snapshot of elapsedSeconds at the last input action; reset to 0 when a session starts or
     * stops.
     */
    public int lastElapsedSeconds = 0;
    /**
     * Last address passed to connect; only connect assigns it, so a disconnect leaves it in place.
     */
    public String connectedAddress;

    public final SharedPreferences preferences;
    /**
     * Bonded devices keyed by address, rebuilt from the controller by refreshDevices.
     */
    public final Map<String, BluetoothDevice> bondedDevices = new HashMap<>();

    public CountDownTimer countdownTimer;
    public boolean connected;
    public boolean modeActive;
    /**
     * Set by forgetConnectedDevice and handed to ConnectionListeners as pendingDisconnect on the
     * next broadcast that changes state, which then clears it.
     */
    public boolean requestDisconnect;

    /**
     * The first call's context builds the instance; later calls return it and ignore their
     * argument.
     */
    public static BluetoothConnectionManager getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new BluetoothConnectionManager(context);
        }
        return instance;
    }

    /**
     * The listener is added only after controller.init, and the timer that startSession starts is
     * created here.
     */
    public void initialize() {
        controller.init();
        controller.addStateListener(statusListener);
        unregisterApp();
        refreshDevices();
        createCountDownTimer();
    }

    public boolean isReady() {
        return controller.isConnected();
    }

    public boolean isModeActive() {
        return modeActive;
    }

    public void moveMouse(int x, int y) {
        controller.moveMouse(x, y);
        syncElapsedSeconds();
    }

    /**
     * Refreshes the bonded map first so a reconnect looks up current devices. A move from state 2
     * to 3 reconnects to the saved address; reaching 4 saves the connected device's address (an
     * empty string when the controller reports none) and broadcasts connected; any other
     * transition, including 3 reached from a state other than 2, broadcasts disconnected.
     */
    public final void statusCallback(int previous, int current) {
        Logger.d("status change : " + previous + "-> " + current);
        refreshDevices();

        if (previous == 2 && current == 3) {
            connect(getLastConnectedAddress());
        } else if (current == 4) {
            String address = "";
            if (controller.getConnectedDevice() != null) {
                address = controller.getConnectedDevice().getAddress();
            } else {
                Logger.e("Last Connected Device  = null");
            }
            saveLastConnectedAddress(address);
            notifyConnectionState(true);
        } else {
            notifyConnectionState(false);
        }
    }

    /**
     * Only wires fields; the controller is not initialised or listened to until initialize.
     */
    public BluetoothConnectionManager(@NonNull Context context) {
        statusListener = this::statusCallback;
        controller = new HidController(context);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final List<ConnectionListener> statusListeners = new ArrayList<>();
    public final List<ModeListener> modeListeners = new ArrayList<>();
    public final List<TimerListener> timerListeners = new ArrayList<>();

    public final void createCountDownTimer() {
        // Counts down from 359999990 ms with 1 s ticks; onFinish does nothing, so elapsed time
        // stops changing once it runs out.
        countdownTimer = new CountDownTimer(359999990L, 1000L) {
            public void onFinish() {}
            public void onTick(long millisUntilFinished) {
                // Elapsed time is the span already counted down, floored to seconds: with
                // 359994990 ms remaining, (359999990 - 359994990) / 1000 = 5. The largest result,
                // 359999, fits an int.
                elapsedSeconds = Math.toIntExact((359999990L - millisUntilFinished) / 1000);
                for (TimerListener listener : timerListeners) {
                    listener.onTick();
                }
            }
        };
    }

    /**
     * Ends any session before detaching the listener, then clears connected directly, so
     * ConnectionListeners get no disconnected broadcast.
     */
    public void release() {
        stopSession();
        controller.removeStateListener(statusListener);
        controller.release();
        connected = false;
    }

    public void connect(String address) {
        if (address == null) {
            Logger.e("address is null");
            return;
        }
        // The device comes from the bonded map, so the address must have been seen by
        // refreshDevices.
        controller.connect(bondedDevices.get(address));
        connectedAddress = address;
    }

    public void forgetConnectedDevice() {
        // The device leaves the local map before the disconnect; requestDisconnect is set even
        // when nothing is connected, marking the next connection broadcast.
        if (controller.getConnectedDevice() != null) {
            bondedDevices.remove(controller.getConnectedDevice().getAddress());
            controller.disconnect(controller.getConnectedDevice());
        }
        requestDisconnect = true;
    }

    public List<String> getBondedAddresses() {
        // Returns a copy, so callers can keep it across refreshDevices.
        return new ArrayList<>(bondedDevices.keySet());
    }

    public String getDeviceName(String address) {
        BluetoothDevice device = bondedDevices.get(address);
        Logger.d("device: " + device);
        // Unknown addresses and unnamed devices both yield an empty string.
        return (device == null || device.getName() == null) ? "" : device.getName();
    }

    public final void refreshDevices() {
        // Clearing first drops devices no longer bonded; a repeated address keeps the last device
        // seen.
        bondedDevices.clear();
        for (BluetoothDevice bluetoothDevice : controller.getBondedDevices()) {
            Logger.d("bonded device address" + bluetoothDevice.getAddress());
            bondedDevices.put(bluetoothDevice.getAddress(), bluetoothDevice);
        }
    }

    public String getConnectedDeviceAddress() {
        return (controller.getConnectedDevice() != null) ? controller.getConnectedDevice().getAddress() : "";
    }

    public String getFormattedTime() {
        // Hours are not wrapped at 24: 3725 seconds gives 3725 / 3600 = 1, 125 / 60 = 2 and 3725 %
        // 60 = 5, so "01:02:05".
        return String.format("%02d:%02d:%02d", getElapsedSeconds() / 3600, getElapsedSeconds() % 3600 / 60, getElapsedSeconds() % 60);
    }

    public void unregisterApp() {
        controller.unregisterApp();
    }

    /**
     * The paging and touch-mode methods each send one key code and count as user activity by
     * syncing lastElapsedSeconds.
     */
    public void goToNextPage() {
        controller.sendKey(5);
        syncElapsedSeconds();
    }

    public void goToPreviousPage() {
        controller.sendKey(6);
        syncElapsedSeconds();
    }

    public void sendTouchModeKey() {
        controller.sendKey(9);
        syncElapsedSeconds();
    }

    public void startSession() {
        controller.sendKeyPress(4, true);
        // getDeviceClass gives -1 with nothing plugged in, so the extra touch-mode key goes only
        // to a device reporting the smartphone class.
        if (getDeviceClass() == BluetoothClass.Device.PHONE_SMART) {
            Logger.d("SmartPhone: Send touchMode keyEvent");
            sendTouchModeKey();
        }
        notifyModeState(true);
        countdownTimer.start();
        lastElapsedSeconds = 0;
    }

    public void stopSession() {
        // Key 2 is sent only while a session is active, so a second call, or one from release,
        // sends nothing more.
        if (modeActive) {
            controller.sendKey(2);
        }
        notifyModeState(false);
        // The timer stays null until initialize runs, and release can come first.
        if (countdownTimer != null) countdownTimer.cancel();
        elapsedSeconds = 0;
        lastElapsedSeconds = 0;
    }

    public void setMousePointer(int x, int y) {
        controller.setPosition(x, y);
    }

    public void addStatusListener(@NonNull ConnectionListener listener) {
        Objects.requireNonNull(listener);
        if (statusListeners.contains(listener)) {
            Logger.w("Already added");
            return;
        }
        // Duplicates are ignored with a warning; new listeners go to the front, so the latest
        // added hears broadcasts first.
        statusListeners.add(0, listener);
    }

    public int getDeviceClass() {
        return (controller.getPluggedDevice() != null) ?
                controller.getPluggedDevice().getBluetoothClass().getDeviceClass() : -1;
    }

    public void removeStatusListener(@NonNull ConnectionListener listener) {
        Objects.requireNonNull(listener);
        statusListeners.remove(listener);
    }

    public void addTimerListener(@NonNull TimerListener listener) {
        Objects.requireNonNull(listener);
        // Timer listeners are appended, and duplicates are dropped without a warning.
        if (timerListeners.contains(listener)) return;
        timerListeners.add(listener);
    }

    public void removeTimerListener(@NonNull TimerListener listener) {
        Objects.requireNonNull(listener);
        timerListeners.remove(listener);
    }

    public void syncElapsedSeconds() {
        lastElapsedSeconds = elapsedSeconds;
    }

    public void clickMouse() {
        // A click is a press immediately followed by a release.
        controller.mouseDown();
        controller.mouseUp();
        syncElapsedSeconds();
    }

    public final void notifyConnectionState(boolean newState) {
        // A repeated state returns before notifying and leaves requestDisconnect set for the next
        // real change.
        if (connected == newState) {
            Logger.w("same state");
            return;
        }
        Logger.d("Broadcast connection state: " + newState);
        connected = newState;
        // A copy, because a listener may remove itself when notified (the progress screen stops).
        for (ConnectionListener listener : new ArrayList<>(statusListeners)) {
            if (listener != null) {
                listener.onConnectionChanged(connected, requestDisconnect);
            }
        }
        // Cleared only after every listener has seen it, so each gets the same pendingDisconnect
        // value.
        requestDisconnect = false;
    }

    public final void notifyModeState(boolean newState) {
        // Same deduplication as the connection state; null entries in modeListeners are skipped.
        if (modeActive == newState) {
            Logger.w("same state");
            return;
        }
        Logger.d("Broadcast connection state: " + newState);
        modeActive = newState;
        modeListeners.stream().filter(Objects::nonNull).forEach(listener -> BluetoothConnectionManager.notifyModeListener(newState, listener));
    }

    public static void notifyModeListener(boolean active, ModeListener listener) {
        listener.onModeChanged(active);
    }

    public final void saveLastConnectedAddress(String address) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        preferences.edit().putString("last_connected_device_address", address).apply();
    }

    public String getLastConnectedAddress() {
        // An empty string when nothing has been saved yet.
        String address = preferences.getString("last_connected_device_address", "");
        Logger.d("last connected device: " + address);
        return address;
    }

    @Nullable
    public String getConnectedAddress() {
        return connectedAddress;
    }

    public interface ConnectionListener {
        void onConnectionChanged(boolean connected, boolean pendingDisconnect);
    }

    public interface ModeListener {
        void onModeChanged(boolean active);
    }

    public interface TimerListener {
        void onTick();
    }

    public int getElapsedSeconds() {
        return elapsedSeconds;
    }
    public int getLastElapsedSeconds() {
        return lastElapsedSeconds;
    }
}
