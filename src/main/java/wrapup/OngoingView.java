/*
 * View side of the ongoing screen: it redraws on request and plays haptic feedback for the
 * presenter.
 */
package wrapup;

import app.mvp.PresenterBound;

public interface OngoingView extends PresenterBound<OngoingPresenter> {
    /**
     * Called on every timer tick while the presenter's listener is registered.
     */
    void updateView();

    void performHaptic();
}
