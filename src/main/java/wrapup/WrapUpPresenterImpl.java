package wrapup;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import app.bluetooth.BluetoothConnectionManager;

import com.samsung.android.watch.pptcontroller.common.util.StateUtils;

/**
 * timer is null until start(), so start must run before any other presenter method.
 */
public class WrapUpPresenterImpl implements WrapUpPresenter {
    public Context context;
    public WrapUpView view;
    public BluetoothConnectionManager timer;

    public BluetoothConnectionManager.TimerListener timerListener = new BluetoothConnectionManager.TimerListener() {
        public void onTick2() {
            // Every tick refreshes the whole view.
            view.updateView();
        }
    };

    public WrapUpPresenterImpl(Context context, WrapUpView view) {
        this.context = context;
        this.view = view;

        view.setPresenter(this);

    }

    public final SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(this.context);
    }

    public void removeTimerListener() {
        timer.removeTimerListener(timerListener);
    }

    public void addTimerListener() {
        timer.addTimerListener(timerListener);
    }

    @Override
    public void release() {
        // Stops the session before dropping the listener, so no further ticks reach the view.
        timer.stopSession();
        removeTimerListener();
    }

    @Override
    public void pause() {
        removeTimerListener();
    }

    @Override
    public void resume() {
        addTimerListener();
    }

    @Override
    public void start() {
        timer = BluetoothConnectionManager.getInstance(context);
        addTimerListener();
        view.updateView();
    }

    @Override
    public int getLastActivityTime() {
        return timer.getLastElapsedSeconds();
    }

    @Override
    public String getStatusText() {
        return timer.getFormattedTime();
    }

    @Override
    public int getAlertTime() {
        // Stored in minutes and returned in seconds. The default 30 gives 1800.
        return getPreferences().getInt("wrap_up_alert_time", 30) * 60;
    }

    @Override
    public boolean isAlertEnabled() {
        return getPreferences().getBoolean("wrap_up_alert_status", false);
    }

    @Override
    public void next() {
        // Haptic feedback only when connected. The command is sent either way.
        if( StateUtils.checkHapticFeedbackEnabled(context)) view.performHaptic();
        timer.sendModeFive();
    }

    @Override
    public void previous() {
        if( StateUtils.checkHapticFeedbackEnabled(context)) view.performHaptic();
        timer.sendModeSix();
    }

    @Override
    public void startTouchPad() {
        if( StateUtils.checkHapticFeedbackEnabled(context)) view.performHaptic();
        timer.syncElapsedSeconds();
    }

    @Override
    public int getElapsedTime() {
        return timer.getElapsedSeconds();
    }

    @Override
    public void stopWrapUp() {
        if( StateUtils.checkHapticFeedbackEnabled(context)) view.performHaptic();
        timer.stopSession();
    }
}
