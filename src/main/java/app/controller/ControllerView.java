/*
 * Calls the presenter makes back into its view: haptic feedback and opening more options.
 */
package app.controller;

import app.mvp.PresenterBound;

public interface ControllerView extends PresenterBound<ControllerPresenter> {

    void vibrate();

    void showMoreOptions();
}
