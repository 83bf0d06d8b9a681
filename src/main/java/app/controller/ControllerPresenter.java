/*
 * Actions the ready screen forwards to its presenter, plus start from Startable.
 */
package app.controller;

import app.mvp.Startable;

public interface ControllerPresenter extends Startable {

    void openTouchPad();

    void openMoreOptions();

    void startSlideshow();

}
