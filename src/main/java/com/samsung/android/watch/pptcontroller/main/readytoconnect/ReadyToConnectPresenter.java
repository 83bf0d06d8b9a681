/*
 * Watches the shared PresentationManager for connection changes between start and finish. When a
 * change arrives while connected, it tells the view to show a popup with the connected device's
 * name and then to switch to the ready screen.
 */
package com.samsung.android.watch.pptcontroller.main.readytoconnect;

import android.content.Context;

import com.samsung.android.watch.pptcontroller.common.util.Logger;
import com.samsung.android.watch.pptcontroller.pptmanager.PresentationManager;

public class ReadyToConnectPresenter implements ReadyToConnectContract.Presenter {

    private final Context mContext;
    private final ReadyToConnectContract.View mView;
    private final PresentationManager mPresentationManager;
    private final PresentationManager.ConnectionStateListener mConnectionStateListener
            = (state, device) -> updateView();

    public ReadyToConnectPresenter(Context context, ReadyToConnectContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
        mPresentationManager = PresentationManager.getInstance(mContext.getApplicationContext());
    }

    @Override
    public void start() {
        mPresentationManager.addConnectionStateListener(mConnectionStateListener);
    }

    @Override
    public void finish() {
        mPresentationManager.removeConnectionStateListener(mConnectionStateListener);
    }

    private void updateView() {
        Logger.d("updateView");
        // Events that leave the manager disconnected change nothing on screen.
        if (mPresentationManager.isConnected()) {
            mView.showConnectedPopup(mPresentationManager
                    .getDeviceName(mPresentationManager.getConnectedDevice()));
            mView.showReadyView();
        }
    }

}
