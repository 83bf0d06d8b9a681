/*
 * Contract the touchpad screen calls into: touch events, adding and removing the timer listener,
 * mode and timer queries, and the wrap-up alert settings.
 */
package touchpad;

import app.mvp.Startable;

public interface TouchpadPresenter extends Startable {
    void onTouchRelease();


    void onTouchDown(float x, float y);

    void onTouchMove(float x, float y);

    void unregister();

    void register();

    boolean isModeActive();

    void syncElapsedSeconds();

    String getTimerText();

    int getAlertTime();

    boolean isWrapUpAlertEnabled();

    int getProgress();
}
