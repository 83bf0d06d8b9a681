package com.samsung.android.watch.pptcontroller.main;

import com.samsung.android.watch.pptcontroller.common.base.BasePresenter;
import com.samsung.android.watch.pptcontroller.common.base.BaseView;

/**
 * Ties the main screen's view to its presenter.
 */
public interface MainContract {

  interface View extends BaseView<Presenter> {
    void showDisconnectPopup();
    void showAlertView();
    void turnOnBluetooth();
    void goToBaseView();
    void enableScreenAlwaysOn();
    void disableScreenAlwaysOn();
  }

  interface Presenter extends BasePresenter {
    /**
     * True once the help view has been shown; false before.
     */
    boolean isValueOfHelpView();
    void reconnect();
    void pause();
    void resume();
    void restart();
    void finish();
  }
}
