/*
 * Defines the two sides of the wrap-up alert screen. The view exposes display effects: the
 * screen-on flag, the circle, sweep and rotary animations, and closing the activity. The presenter
 * takes lifecycle, touch, rotary and animation-end events and supplies the configured alert time.
 */
package com.samsung.android.watch.pptcontroller.alert;

import com.samsung.android.watch.pptcontroller.common.base.BasePresenter;
import com.samsung.android.watch.pptcontroller.common.base.BaseView;

public interface AlertContract {

    interface View extends BaseView<Presenter> {
        void setScreenOn(boolean isOn);
        void setCircleAnimation(boolean isStart);
        void setSweepAnimation();
        void setDismissButtonPressEvent(Boolean isPress);
        void setDismissButtonDragEvent(Float progress);
        void setRotaryStartAnimation();
        void setRotaryCancelAnimation();
        void terminateAlertActivity();
    }

    interface Presenter extends BasePresenter{
        void end();
        void onResume();
        void onPause();
        void startAlert();
        void onDismissButtonClicked();
        void onDismissButtonPressed(Boolean isPress);
        void onDismissButtonDragged(Float progress);
        void onRotaryEventCallback(float value);
        void onSweepAnimationFinished();
        /**
         * The value is in minutes; the view splits 60 or more into hours plus minutes.
         */
        int getWrapupAlertTime();
    }
}
