package app.devices;

import app.mvp.PresenterBound;

/**
 * Device list View
 */
public interface DeviceListView extends PresenterBound<DeviceListPresenter> {

    /**
     * Subviews are initialized.
     */
    void initView();

    /**
     * Shows connect failure.
     */
    void showConnectFailure();

    /**
     * View is updated with device list.
     */
    void updateView();
}
