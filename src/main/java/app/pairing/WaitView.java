package app.pairing;

import app.mvp.PresenterBound;

/**
 * startTimer is called from the presenter's start; finishView leaves the screen.
 */
public interface WaitView extends PresenterBound<WaitPresenter> {
    void startTimer();

    void finishView();
}
