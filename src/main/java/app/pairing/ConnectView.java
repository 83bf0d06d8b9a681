/*
 * Screen side of the connect step, bound to a ConnectPresenter.
 */
package app.pairing;

import app.mvp.PresenterBound;

public interface ConnectView extends PresenterBound<ConnectPresenter> {
}
