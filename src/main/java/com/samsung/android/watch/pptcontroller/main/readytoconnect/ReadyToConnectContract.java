/*
 * Pairs the connect-prompt view, which can switch to the ready screen or show a connected popup,
 * with a presenter whose finish ends its work.
 */
package com.samsung.android.watch.pptcontroller.main.readytoconnect;

import com.samsung.android.watch.pptcontroller.common.base.BasePresenter;
import com.samsung.android.watch.pptcontroller.common.base.BaseView;

public interface ReadyToConnectContract {
    interface View extends BaseView<Presenter> {
        void showReadyView();
        void showConnectedPopup(String deviceName);
    }

    interface Presenter extends BasePresenter {
        void finish();
    }
}
