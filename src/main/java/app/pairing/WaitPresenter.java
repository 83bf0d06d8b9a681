/*
 * Presenter contract for the pairing wait screen, including the adapter name.
 */
package app.pairing;

import app.mvp.Startable;

public interface WaitPresenter extends Startable {
    String getAdapterName();

    void stop();
}
