/*
 * Pairs the waiting-for-connection view, which runs a countdown, keeps the screen on and can close
 * or move to the ready screen, with a presenter that stops waiting and supplies the device name.
 */
package com.samsung.android.watch.pptcontroller.main.readytoconnect;

import com.samsung.android.watch.pptcontroller.common.base.BasePresenter;
import com.samsung.android.watch.pptcontroller.common.base.BaseView;

public interface WaitingContract {
    interface View extends BaseView<Presenter> {
        void startTimer();
        void finishView();
        void setScreenOn(boolean enable);
        void showReadyView();
        void showConnectedPopup(String deviceName);
    }

    interface Presenter extends BasePresenter {
        void stop();
        String getDeviceName();
    }
}
