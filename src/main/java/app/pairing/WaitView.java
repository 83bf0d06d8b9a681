package app.pairing;

import app.mvp.PresenterBound;

/**
 * startTimer is called from the presenter's start; finish2 leaves the screen.
 */
public interface WaitView extends PresenterBound<WaitPresenter> {
    void startTimer();

    void finish2();
}
