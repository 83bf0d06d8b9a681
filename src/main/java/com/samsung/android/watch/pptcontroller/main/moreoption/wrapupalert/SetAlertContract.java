/*
 * Declares the screen pairing for choosing the wrap-up alert time, kept as minutes, with the view
 * returning after a save.
 */
package com.samsung.android.watch.pptcontroller.main.moreoption.wrapupalert;

import app.mvp.PresenterBound;
import app.mvp.Startable;

public interface SetAlertContract {
    interface View extends PresenterBound<Presenter> {
        void returnToWrapUpAlert();
    }

    interface Presenter extends Startable {
        int getAlertTime();

        void setCustomAlertTime(int time);
    }
}
