package wrapup;

import app.mvp.PresenterBound;

public interface WrapUpView extends PresenterBound<WrapUpPresenter> {
    /**
     * Called on every timer tick while the presenter's listener is registered.
     */
    void updateView();

    void performHaptic();
}
