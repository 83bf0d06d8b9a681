package wrapup;

import app.mvp.Startable;

public interface WrapUpPresenter extends Startable {
    String getStatusText();

    /**
     * Values are in seconds, and getAlertTime and getElapsedTime share that unit for the progress
     * bar.
     */
    int getAlertTime();

    boolean isAlertEnabled();

    void next();

    void previous();

    void startTouchPad();

    int getElapsedTime();

    int getLastActivityTime();

    void stopWrapUp();

    void pause();

    void resume();

    void release();
}
