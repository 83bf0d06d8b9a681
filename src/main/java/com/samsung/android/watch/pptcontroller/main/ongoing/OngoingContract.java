/*
 * Defines how the running-presentation screen and its presenter work together: the presenter
 * pushes timer refreshes and haptic requests to the view, and the view forwards lifecycle events
 * and control presses for next, previous, stop and touchpad.
 */
package com.samsung.android.watch.pptcontroller.main.ongoing;

import com.samsung.android.watch.pptcontroller.common.base.BasePresenter;
import com.samsung.android.watch.pptcontroller.common.base.BaseView;

public interface OngoingContract {

    interface View extends BaseView<OngoingContract.Presenter> {

        void updateTimer();

        void performHapticFeedback();
    }

    interface Presenter extends BasePresenter {

        void resume();

        void pause();

        void finish();

        String getTimerText();

        int getElaspsedTime();

        /**
         * The presenter takes the stored alert minutes and multiplies them by 60 before returning
         * them.
         */
        int getAlertTime();

        boolean isAlertEnabled();

        void onClickNext();

        void onClickPrevious();

        void onClickStop();

        void onClickTouchpad();
    }
}
