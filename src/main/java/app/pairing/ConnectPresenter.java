package app.pairing;

import app.mvp.Startable;

/**
 * Presenter for the connect screen; stop undoes what start registers.
 */
public interface ConnectPresenter extends Startable {
    void stop();
}
