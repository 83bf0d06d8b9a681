/*
 * Contract for the presenter of the running session screen: timer text, times for the progress bar
 * and alert, page commands, session stop, and the lifecycle hooks pause, resume and release.
 */
package wrapup;

import app.mvp.Startable;

public interface OngoingPresenter extends Startable {
    String getTimerText();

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

    void stopSession();

    void pause();

    void resume();

    void release();
}
