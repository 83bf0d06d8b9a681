package app.pairing;

import android.content.Context;

import app.bluetooth.BluetoothConnectionManager;

import com.samsung.android.watch.pptcontroller.Application;

import com.samsung.android.watch.pptcontroller.common.util.Logger;

/**
 * Registers for connection status changes only between start and stop; changes are only
 * logged.
 */
public class ConnectPresenterImpl implements ConnectPresenter {
    public final ConnectView view;

    public ConnectPresenterImpl(Context context, ConnectView view) {
        this.view = view;
        view.setPresenter(this);

        // The shared manager gets the application context, not the context passed in.
        Context appContext = Application.getAppContext();
        this.connectionManager = BluetoothConnectionManager.getInstance(appContext);
    }

    @Override
    public void start() {
        connectionManager.addStatusListener(connectionListener);
    }

    @Override
    public void stop() {
        connectionManager.removeStatusListener(connectionListener);
    }

    /**
     * Kept in a field so the same listener instance is removed in stop.
     */
    public final BluetoothConnectionManager.ConnectionListener connectionListener = (connected, pendingDisconnect) -> onConnectionChanged(connected, pendingDisconnect);

    private void onConnectionChanged(boolean connected, boolean pendingDisconnect) {
        updateView();
    }

    public final void updateView() {
        Logger.d("updateView");
    }

    public final BluetoothConnectionManager connectionManager;
}
