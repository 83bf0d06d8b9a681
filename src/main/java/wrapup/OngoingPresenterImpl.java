/*
 * Presents the ongoing session. The presenter binds itself to the view on construction, fetches
 * the shared connection manager in start() and registers a tick listener that redraws the whole
 * view. pause and resume drop and re-add that listener, and release stops the session and then
 * drops it. Page commands and stop go to the connection manager after optional haptic feedback.
 * The alert settings are read from default shared preferences on every call, so a changed setting
 * applies without a restart.
 */
package wrapup;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import app.bluetooth.BluetoothConnectionManager;

import com.samsung.android.watch.pptcontroller.common.util.StateUtils;

/**
 * connectionManager is null until start(), so start must run before any other presenter method.
 */
public class OngoingPresenterImpl implements OngoingPresenter {
    public Context context;
    public OngoingView view;
    public BluetoothConnectionManager connectionManager;

    /**
     * The same instance is passed to add and remove, so remove drops exactly the listener that was
     * added.
     */
    public BluetoothConnectionManager.TimerListener timerListener = new BluetoothConnectionManager.TimerListener() {
        public void onTick() {
            // Every tick refreshes the whole view.
            view.updateView();
        }
    };

    public OngoingPresenterImpl(Context context, OngoingView view) {
        this.context = context;
        this.view = view;

        // Binding happens in the constructor so the view holds its presenter before start() runs.
        view.setPresenter(this);

    }

    public final SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(this.context);
    }

    public void removeTimerListener() {
        connectionManager.removeTimerListener(timerListener);
    }

    public void addTimerListener() {
        connectionManager.addTimerListener(timerListener);
    }

    @Override
    public void release() {
        // Stops the session before dropping the listener, so no further ticks reach the view.
        connectionManager.stopSession();
        removeTimerListener();
    }

    @Override
    public void pause() {
        // Only ticks to the view stop; the session itself is not stopped, unlike release().
        removeTimerListener();
    }

    @Override
    public void resume() {
        addTimerListener();
    }

    @Override
    public void start() {
        connectionManager = BluetoothConnectionManager.getInstance(context);
        addTimerListener();
        // Redraws once right away so the view shows the current state before the first tick
        // arrives.
        view.updateView();
    }

    @Override
    public int getLastActivityTime() {
        return connectionManager.getLastElapsedSeconds();
    }

    @Override
    public String getTimerText() {
        return connectionManager.getFormattedTime();
    }

    @Override
    public int getAlertTime() {
        // Stored in minutes and returned in seconds. The default 30 gives 1800.
        return getPreferences().getInt("wrap_up_alert_time", 30) * 60;
    }

    @Override
    public boolean isAlertEnabled() {
        // Off by default.
        return getPreferences().getBoolean("wrap_up_alert_status", false);
    }

    @Override
    public void next() {
        // Haptic feedback only when the system haptic setting is on. The command is sent either way.
        if( StateUtils.checkHapticFeedbackEnabled(context)) view.performHaptic();
        connectionManager.goToNextPage();
    }

    @Override
    public void previous() {
        if( StateUtils.checkHapticFeedbackEnabled(context)) view.performHaptic();
        connectionManager.goToPreviousPage();
    }

    @Override
    public void startTouchPad() {
        if( StateUtils.checkHapticFeedbackEnabled(context)) view.performHaptic();
        // Unlike next and previous, no page command is sent; only the elapsed seconds are synced.
        connectionManager.syncElapsedSeconds();
    }

    @Override
    public int getElapsedTime() {
        return connectionManager.getElapsedSeconds();
    }

    @Override
    public void stopSession() {
        if( StateUtils.checkHapticFeedbackEnabled(context)) view.performHaptic();
        connectionManager.stopSession();
    }
}
