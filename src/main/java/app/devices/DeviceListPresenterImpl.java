/*
 * Connects a DeviceListView to the shared BluetoothConnectionManager. start() initialises the
 * view, refreshes it once and only then subscribes, so later refreshes come from status callbacks.
 * connectDevice starts a connect along with a timer that shows a failure screen when it expires. A
 * refresh while the manager reports ready cancels that timer instead of updating the list.
 * finish() unsubscribes and cancels the timer.
 */
package app.devices;

import android.content.Context;
import android.os.CountDownTimer;

import com.samsung.android.watch.pptcontroller.Application;

import java.util.ArrayList;
import java.util.List;

import app.bluetooth.BluetoothConnectionManager;
import com.samsung.android.watch.pptcontroller.common.util.Logger;

/**
 * Presents the model objects to a {@link DeviceListView} and handles commands from it.
 */
public class DeviceListPresenterImpl implements DeviceListPresenter {
    public CountDownTimer connectTimer;
    public final DeviceListView view;

    /**
     * Kept as a single field so the exact instance added in start() can be passed to
     * removeStatusListener in finish().
     */
    public final BluetoothConnectionManager.ConnectionListener stateListener
            = (isConnected, pendingDisconnect) -> onStateChanged(isConnected, pendingDisconnect);

    public final BluetoothConnectionManager deviceManager =
            BluetoothConnectionManager.getInstance(Application.getAppContext());

    public DeviceListPresenterImpl(Context context, DeviceListView view) {

        this.view = view;
        this.view.setPresenter(this);
    }
    private void onStateChanged(boolean isConnected, boolean pendingDisconnect) {
        refreshView();
    }

    @Override
    public List<String> getPairedDevices() {

        List<String> list = new ArrayList<>();

        for (String address : deviceManager.getBondedAddresses()) {

            // Skips the last-connected address even when it is bonded, because the fragment shows
            // it in its own entry.
            if (address.equals(deviceManager.getLastConnectedAddress())) {
                Logger.v("last connected device. do not add to paired device list");
                continue;
            }

            Logger.i("Add device: " + deviceManager.getDeviceName(address));
            list.add(address);
        }

        return list;
    }

    @Override
    public String getLastConnectedDevice() {

        // Returns null when no last address is stored (empty string) or it is no longer bonded.
        if (!deviceManager.getLastConnectedAddress().isEmpty() &&
                deviceManager.getBondedAddresses().contains(deviceManager.getLastConnectedAddress())) {
            return deviceManager.getLastConnectedAddress();
        }
        return null;
    }

    public void startConnectTimeout(String address) {

        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }

        // Runs for 5100 ms with ticks every 2000 ms that are ignored, so onFinish fires about 5.1
        // s after a connect unless cancelled first.
        connectTimer = new CountDownTimer(5100, 2000) {
            @Override
            public void onTick(long millisUntilFinished) {/* nothing */}

            @Override
            public void onFinish() {
                Logger.w("couldn't connect");
                view.showConnectFailure();
            }
        };
        connectTimer.start();
    }

    public final void cancelTimer() {

        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    public final void refreshView() {

        Logger.i("updateView");

        // When ready, it only cancels the pending timer and leaves the list as it is.
        if (deviceManager.isReady()) {
            cancelTimer();
        } else {
            view.updateView();
        }
    }

    @Override
    public void finish() {

        Logger.i("finish");
        deviceManager.removeStatusListener(stateListener);
        cancelTimer();
    }

    @Override
    public String getDeviceName(String address) { return deviceManager.getDeviceName(address); }

    @Override
    public void start() {

        Logger.i("start");
        view.initView();
        refreshView();
        // Registered after the first refresh, so the initial update comes from the direct call
        // above.
        deviceManager.addStatusListener(stateListener);
    }

    @Override
    public void connectDevice(String address) {

        deviceManager.connect(address);
        startConnectTimeout(address);
    }
}
