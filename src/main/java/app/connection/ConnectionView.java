/*
 * View contract for the connection screen: binds a presenter and ends the progress.
 */
package app.connection;

import app.mvp.PresenterBound;

public interface ConnectionView extends PresenterBound<ConnectionPresenter> {
     void terminateProgress();
}
