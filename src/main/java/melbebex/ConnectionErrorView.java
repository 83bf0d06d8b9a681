package melbebex;

import app.mvp.PresenterBound;

/**
 * View side of the connection help screen, bound to one ConnectionErrorPresenter.
 */
public interface ConnectionErrorView extends PresenterBound<ConnectionErrorPresenter> {
}
