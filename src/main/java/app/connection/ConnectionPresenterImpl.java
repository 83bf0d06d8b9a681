/*
 * Ends the connection screen's progress once the shared BluetoothConnectionManager reports ready.
 * The constructor binds itself to the view. start() registers a status listener and then asks the
 * manager to connect to the address it reports, and stop() removes that same listener.
 */
package app.connection;

import android.content.Context;

import app.bluetooth.BluetoothConnectionManager;

import com.samsung.android.watch.pptcontroller.Application;

import com.samsung.android.watch.pptcontroller.common.util.Logger;

public class ConnectionPresenterImpl implements ConnectionPresenter {

    public final ConnectionView view;
    public final BluetoothConnectionManager connectionManager;

    public ConnectionPresenterImpl(Context context, ConnectionView view) {
        this.view = view;
        this.view.setPresenter(this);

        connectionManager = BluetoothConnectionManager.getInstance(Application.getAppContext());
    }

    public final void updateView() {
        Logger.i("updateView connected = " + connectionManager.isReady());
        // Any status change, connected or not, lands here; only a ready manager ends the screen.
        if (connectionManager.isReady()) {
            // Connected, so the progress screen is no longer needed
            view.terminateProgress();
        }
    }

    public final BluetoothConnectionManager.ConnectionListener connectionListener;

    {
        // Built once per instance, so stop() removes the very object that start() added.
        connectionListener = (connected, pendingDisconnect) -> onConnectionChanged(connected, pendingDisconnect);
    }

    private void onConnectionChanged(boolean connected, boolean pendingDisconnect) {
        updateView();
    }

    @Override
    public void stop() {
        Logger.i("finish");
        connectionManager.removeStatusListener(connectionListener);
    }

    @Override
    public void start() {
        Logger.i("start");
        connectionManager.addStatusListener(connectionListener);
        // The listener is added first, so a status change caused by this connect call can reach
        // updateView.
        connectionManager.connect(connectionManager.getConnectedAddress());
    }
}
