/*
 * Connects the device-selection view to the shared PresentationManager. start initialises the
 * view, refreshes it once and then registers a connection listener; finish removes that listener.
 * Every refresh checks the manager: when connected, it shows the popup and the ready screen;
 * otherwise it has the view rebuild its list. Device lists come from the manager's paired
 * addresses, and the last connected one is kept apart from the rest.
 */
package com.samsung.android.watch.pptcontroller.main.selectdevice;

import android.content.Context;

import com.samsung.android.watch.pptcontroller.common.util.Logger;
import com.samsung.android.watch.pptcontroller.pptmanager.PresentationManager;

import java.util.ArrayList;
import java.util.List;

public class SelectDevicePresenter implements SelectDeviceContract.Presenter {
    private final PresentationManager mPresentationManager;
    private final SelectDeviceContract.View mView;
    /**
     * Ignores the callback's arguments and re-reads the manager's state, so the refresh logic is
     * the same as in start.
     */
    private final PresentationManager.ConnectionStateListener mConnectionStateListener
            = (isConnected, peerAddress) -> updateView();

    public SelectDevicePresenter(Context context, SelectDeviceContract.View view) {
        // Uses the application context for the singleton rather than the fragment's own context.
        mPresentationManager = PresentationManager.getInstance(context.getApplicationContext());

        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        Logger.d("start");
        mView.initView();
        // Checks the state before the listener exists, so a device that is already connected goes
        // straight to the ready screen.
        updateView();
        registerListener();
    }

    private void registerListener() {
        mPresentationManager.addConnectionStateListener(mConnectionStateListener);
    }

    @Override
    public void finish() {
        Logger.d("finish");
        unregisterListener();
    }

    private void unregisterListener() {
        mPresentationManager.removeConnectionStateListener(mConnectionStateListener);
    }

    private void updateView() {
        Logger.d("updateView");
        if (mPresentationManager.isConnected()) {
            // The popup is launched before the fragment is replaced, and both use the currently
            // connected device's name.
            mView.showConnectedPopup(mPresentationManager.getDeviceName(mPresentationManager.getConnectedDevice()));
            mView.showReadyView();
        } else {
            mView.updateView();
        }
    }

    @Override
    public String getDeviceName(String address) {
        return mPresentationManager.getDeviceName(address);
    }

    @Override
    public String getLastConnectedDevice() {
        // An empty address means none saved. An address that is no longer paired gives null too.
        if (mPresentationManager.getLastConnectedAddress().isEmpty()) {
            return null;
        } else if (mPresentationManager.getDevices()
                .contains(mPresentationManager.getLastConnectedAddress())) {
            return mPresentationManager.getLastConnectedAddress();
        } else {
            return null;
        }
    }

    @Override
    public void connect(String address) {
        mPresentationManager.connect(address);
    }

    /**
     * Example: paired A, B and C with B as the saved address gives A and C. This keeps the device
     * from appearing both in the last-connected entry and in the list.
     */
    @Override
    public List<String> getSelectDeviceList() {
        List<String> preferences = new ArrayList<>();
        for (String address : mPresentationManager.getDevices()) {
            if (address.equals(mPresentationManager.getLastConnectedAddress())) {
                Logger.w("last connected device. do not add to paired device list");
                continue;
            }
            Logger.d("Add device: " + mPresentationManager.getDeviceName(address));
            preferences.add(address);
        }
        return preferences;
    }
}
