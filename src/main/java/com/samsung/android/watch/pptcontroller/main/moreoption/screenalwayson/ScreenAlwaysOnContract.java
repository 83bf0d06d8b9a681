/*
 * Pairs the screen-always-on view with a presenter that reads and writes a single boolean setting,
 * while the view only receives its presenter through BaseView.
 */
package com.samsung.android.watch.pptcontroller.main.moreoption.screenalwayson;

import com.samsung.android.watch.pptcontroller.common.base.BasePresenter;
import com.samsung.android.watch.pptcontroller.common.base.BaseView;

public interface ScreenAlwaysOnContract {

    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

        boolean getScreenAlwaysOnState();

        void setScreenAlwaysOnState(boolean enable);
    }
}
