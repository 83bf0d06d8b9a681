/*
 * Defines the touchpad screen's view–presenter pair: the presenter turns touch down, move and up
 * into mouse actions and follows the lifecycle, and it supplies timer text and wrap-up alert
 * values for the view.
 */
package com.samsung.android.watch.pptcontroller.main.touchpad;

import com.samsung.android.watch.pptcontroller.common.base.BasePresenter;
import com.samsung.android.watch.pptcontroller.common.base.BaseView;

public interface TouchPadContract {
    interface View extends BaseView<TouchPadContract.Presenter> {
        void initView();

        void updateTimer();
    }

    interface Presenter extends BasePresenter {
        void resume();

        void pause();

        void onActionDown(float x, float y);

        void onActionUp();

        void onActionMove(float x, float y);

        int getAlertTime();

        boolean isAlertEnabled();

        String getTimerText();

        int getElaspsedTime();
    }

}
