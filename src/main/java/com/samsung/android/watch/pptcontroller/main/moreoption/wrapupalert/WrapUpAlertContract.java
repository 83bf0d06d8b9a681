/*
 * Declares the pairing for the wrap-up alert settings list: the presenter exposes the on/off flag,
 * its toggle and the formatted time text.
 */
package com.samsung.android.watch.pptcontroller.main.moreoption.wrapupalert;

import app.mvp.PresenterBound;
import app.mvp.Startable;

public interface WrapUpAlertContract {
    interface View extends PresenterBound<Presenter> {
    }

    interface Presenter extends Startable {
        boolean isWrapupAlertOn();

        String getWrapupAlertTimeText();

        void setWrapupAlertStatus(boolean wrapupAlertOn);
    }
}
