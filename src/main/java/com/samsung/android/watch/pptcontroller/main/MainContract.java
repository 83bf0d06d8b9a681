/*
 * Defines the calls between the main screen and its presenter. The presenter drives the view's
 * alert, disconnect, Bluetooth-enable, navigation and screen-wake calls. The view passes
 * lifecycle, settings-result and key-press events back to it.
 */
package com.samsung.android.watch.pptcontroller.main;

import com.samsung.android.watch.pptcontroller.common.base.BasePresenter;
import com.samsung.android.watch.pptcontroller.common.base.BaseView;

public interface MainContract {

  interface View extends BaseView<Presenter> {
    void onDisconnected();
    void showAlert();
    void requestEnableBluetooth();
    void goToBaseView();
    void keepScreenOn();
    void allowScreenSleep();
    void showReadyFragment();
  }

  interface Presenter extends BasePresenter {
    boolean isHelpShown();
    void onSettingsResultOk();
    void onPause();
    void onResume();
    void onRestart();
    void release();
    /**
     * Sets up Bluetooth once the permission is there; later calls do nothing.
     */
    void refresh();
    /**
     * Checked before handleKeyPress, so the event is logged only while the mode it reports is
     * active.
     */
    boolean shouldHandleKeyPress();
    void handleKeyPress();
  }
}
