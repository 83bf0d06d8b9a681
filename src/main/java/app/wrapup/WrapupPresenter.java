/*
 * Calls the wrap-up screen makes on its presenter: alert start and release, lifecycle, dismiss,
 * press, drag and rotary input.
 */
package app.wrapup;

import app.mvp.Startable;

public interface WrapupPresenter extends Startable {
    void startAlert();

    void onDismiss();

    void release();

    void setDismissPressed(Boolean isPress);

    void resume();

    int getWrapupAlertTime();

    void setAnimating(boolean startAnimation);

    void onRotaryScrolled(float offset);

    void onCircleDragged(Float progress);

    void onPause();
}
