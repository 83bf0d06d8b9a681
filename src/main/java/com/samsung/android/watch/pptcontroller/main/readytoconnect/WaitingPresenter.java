/*
 * Runs one waiting session. start makes the device discoverable, listens for Bluetooth and
 * connection events, starts the view's countdown and keeps the screen on, and stop undoes the same
 * steps. A connection switches the view to the ready screen with a popup. Discovery ending or a
 * pairing request closes the waiting view.
 */
package com.samsung.android.watch.pptcontroller.main.readytoconnect;

import android.content.Context;

import androidx.preference.PreferenceManager;

import com.samsung.android.watch.pptcontroller.bluetooth.BluetoothHelper;
import com.samsung.android.watch.pptcontroller.common.util.Logger;
import com.samsung.android.watch.pptcontroller.pptmanager.PresentationManager;

public class WaitingPresenter implements WaitingContract.Presenter {
    private final WaitingContract.View mView;
    private final BluetoothHelper mBluetoothHelper;
    private final PresentationManager mPresentationManager;
    private final PresentationManager.ConnectionStateListener mConnectionStateListener
            = (state, device) -> updateView();
    private final Context mContext;

    public WaitingPresenter(Context context, WaitingContract.View view) {
        // The Bluetooth helper is built from the passed context, while PresentationManager gets
        // the application context.
        mBluetoothHelper = new BluetoothHelper(context);
        mPresentationManager = PresentationManager.getInstance(context.getApplicationContext());
        mContext = context;
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        mBluetoothHelper.setDiscoverable(true);
        mBluetoothHelper.addListener(mBtListener);
        mPresentationManager.addConnectionStateListener(mConnectionStateListener);
        // stop must follow each start, since it is the only place that turns discovery off and
        // removes both listeners.
        mView.startTimer();
        mView.setScreenOn(true);
    }

    @Override
    public void stop() {
        mBluetoothHelper.setDiscoverable(false);
        mBluetoothHelper.removeListener(mBtListener);
        mPresentationManager.removeConnectionStateListener(mConnectionStateListener);

        // The flag stays when the preference is true. getScreenAlwaysOnState defaults to true when
        // nothing is stored, so by default the screen stays on after waiting ends.
        if(!getScreenAlwaysOnState()) {
            Logger.d("clear LAG_KEEP_SCREEN_ON flag");
            mView.setScreenOn(false);
        }
    }

    @Override
    public String getDeviceName() {
        return mBluetoothHelper.getDeviceName();
    }

    private final BluetoothHelper.Listener mBtListener = new BluetoothHelper.Listener() {
        @Override
        public void onBluetoothEvent(int event, boolean enabled) {
            // Only a change to disabled closes the view; a scan state change to enabled is
            // ignored.
            if (event == BluetoothHelper.EVENT_TYPE_SCAN_STATE_CHANGED && !enabled) {
                mView.finishView();
            }

            if (event == BluetoothHelper.EVENT_TYPE_PAIRING_REQUESTED) {
                mView.finishView();
            }
        }
    };

    private void updateView() {
        Logger.d("updateView");
        if (mPresentationManager.isConnected()) {
            mView.showConnectedPopup(mPresentationManager
                    .getDeviceName(mPresentationManager.getConnectedDevice()));
            mView.showReadyView();
        }
    }

    public boolean getScreenAlwaysOnState() {
        return PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean(
                "screen_always_on", true);
    }
}
