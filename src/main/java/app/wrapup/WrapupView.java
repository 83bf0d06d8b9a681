/*
 * Calls the presenter makes on the wrap-up screen: finishing, keep-screen-on, animation control,
 * and showing or hiding the press circle.
 */
package app.wrapup;

import app.mvp.PresenterBound;

public interface WrapupView extends PresenterBound<WrapupPresenter> {
    void setDismissButtonPressed(Boolean isPress);

    void finishActivity();

    void hideCircle();

    void setAnimationControl(boolean startAnimation);

    void scheduleAnimation();

    void setDragProgress(Float progress);

    void showCircle();

    void setScreenOn(boolean screenOn);
}
