/*
 * Drives the pairing wait: the constructor creates a BluetoothController, takes the shared
 * BluetoothConnectionManager and calls forgetConnectedDevice before binding itself to the view.
 * start turns discoverability on for versions below 40500, registers a scan-mode and a connection
 * listener, then starts the view's timer; stop undoes the first two steps and leaves cancelling
 * the timer to the view. A scan-mode event reporting inactive makes the view finish, while
 * connection changes are only logged.
 */
package app.pairing;

import android.content.Context;

import app.bluetooth.BluetoothConnectionManager;
import app.bluetooth2.BluetoothController;

import com.samsung.android.watch.pptcontroller.Application;

import util.DeviceInfo;
import com.samsung.android.watch.pptcontroller.common.util.Logger;

public class WaitPresenterImpl implements WaitPresenter {
    public final Context context;
    public final WaitView view;

    public WaitPresenterImpl(Context context, WaitView view) {
        this.scanModeMonitor = new BluetoothController(context);

        this.connectionManager = BluetoothConnectionManager.getInstance(Application.getAppContext());
        connectionManager.forgetConnectedDevice();

        this.context = context;
        this.view = view;
        view.setPresenter(this); // synchronize the view with the presenter on its (presenter) creation
    }

    public final void updateView() {
        Logger.d("updateView");
    }

    @Override
    public String getAdapterName() {
        return scanModeMonitor.getAdapterName();
    }

    @Override
    public void start() {
        // Only below version 40500 does the presenter switch discoverability itself; on newer
        // devices ConnectFragment requests it from the system.
        if (DeviceInfo.getOneUiVersion() < 40500)
            scanModeMonitor.setDiscoverable(true);
        scanModeMonitor.addListener(scanModeListener);
        connectionManager.addStatusListener(connectionListener);
        // The timer starts only after both listeners are registered.
        view.startTimer();
    }

    @Override
    public void stop() {
        if (DeviceInfo.getOneUiVersion() < 40500)
            scanModeMonitor.setDiscoverable(false);
        scanModeMonitor.removeListener(scanModeListener);
        connectionManager.removeStatusListener(connectionListener);
    }

    public final BluetoothController scanModeMonitor;
    public BluetoothController.StateListener scanModeListener = new BluetoothController.StateListener() {
        @Override
        public void onBluetoothEvent(int eventType, boolean active) {
            if (eventType == BluetoothController.scanModeId) {
                // Only discoverability turning off ends the wait.
                if (active == false) {
                    Logger.d("finish view by scan mode change");
                    view.finishView();
                }
            }
        }
    };

    public final BluetoothConnectionManager connectionManager;
    public final BluetoothConnectionManager.ConnectionListener connectionListener = (connected, pendingDisconnect) -> onConnectionChanged(connected, pendingDisconnect);

    private void onConnectionChanged(boolean connected, boolean pendingDisconnect) {
        updateView();
    }
}
