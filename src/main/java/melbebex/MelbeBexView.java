package melbebex;

import app.mvp.PresenterBound;

/**
 * View side of the connection help screen, bound to one MelbeBexPresenter.
 */
public interface MelbeBexView extends PresenterBound<MelbeBexPresenter> {
}
