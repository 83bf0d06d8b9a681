/*
 * Turns touch coordinates into mouse commands on the shared BluetoothConnectionManager and feeds
 * timer data to the view. A touch down places the pointer and records the start point. Each move
 * forwards the position and marks the gesture as a drag once it leaves the system touch slop, and
 * a release clicks only if it never did. Timer ticks reach the view through one listener that is
 * added in start and register and removed in unregister, and wrap-up settings come from the
 * default shared preferences.
 */
package touchpad;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewConfiguration;

import androidx.preference.PreferenceManager;

import app.bluetooth.BluetoothConnectionManager;

/**
 * connectionManager stays null until start() runs, so touch, timer or status calls made before
 * start() fail.
 */
public class TouchpadPresenterImpl implements TouchpadPresenter {
    public BluetoothConnectionManager connectionManager;
    public BluetoothConnectionManager.TimerListener timerListener;
    public TouchpadView view;
    public Context context;

    public boolean hasMoved;
    /**
     * Scaled slop in pixels, read in start(); it is zero before then.
     */
    public int touchSlop;
    public float startX = 0;
    public float startY = 0;

    /**
     * The view receives this presenter through setPresenter before the constructor returns, so the
     * fragment's presenter field is ready as soon as it is built.
     */
    public TouchpadPresenterImpl(Context context, TouchpadView view) {
        // Each timer tick refreshes the view. The same listener object is added and removed, so
        // the removal matches.
        this.timerListener = new BluetoothConnectionManager.TimerListener() {
            @Override
            public void onTick() {
                TouchpadPresenterImpl.this.view.refresh();
            }
        };

        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void onTouchRelease() {
        // Only a tap, meaning a touch that never left the slop area, clicks the mouse.
        if (!hasMoved) {
            connectionManager.clickMouse();
        }
    }

    @Override
    public void onTouchDown(float x, float y) {
        startX = x;
        startY = y;
        hasMoved = false;

        connectionManager.setMousePointer((int) x, (int) y);
    }

    @Override
    public void onTouchMove(float x, float y) {
        // Distance is measured from the down point, not from the last move, and each axis is
        // tested on its own. With a slop of 8, going from (10,10) to (17,17) stays a tap, but
        // (18,10) gives deltaX 8 and becomes a drag.
        int deltaX = Math.abs((int) (startX - x));
        int deltaY = Math.abs((int) (startY - y));
        // Once the pointer leaves the slop area the gesture no longer counts as a tap
        if ((deltaX >= touchSlop || deltaY >= touchSlop) && !hasMoved) {
            hasMoved = true;
        }

        // The move is sent even inside the slop, so the pointer follows small finger jitter too.
        connectionManager.moveMouse((int) x, (int) y);
    }

    public final SharedPreferences getPreferences() {
        // Looked up on each call, so a changed setting shows at the next refresh.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final void unregisterListener() {
        connectionManager.removeTimerListener(timerListener);
    }

    public final void registerListener() {
        connectionManager.addTimerListener(timerListener);
    }


    @Override
    public void unregister() {
        unregisterListener();
    }

    @Override
    public void register() {
        registerListener();
    }

    @Override
    public boolean isModeActive() {
        return connectionManager.isModeActive();
    }

    @Override
    public void syncElapsedSeconds() {
        connectionManager.syncElapsedSeconds();
    }

    @Override
    public String getTimerText() {
        return connectionManager.getFormattedTime();
    }

    @Override
    public int getAlertTime() {
        // Multiplies the stored value by 60. With no stored value the default 30 gives 1800, which
        // becomes the progress bar's max against the elapsed seconds.
        return 60 * getPreferences().getInt("wrap_up_alert_time", 30);
    }

    @Override
    public boolean isWrapUpAlertEnabled() {
        // Off when the key has never been written.
        return getPreferences().getBoolean("wrap_up_alert_status", false);
    }

    @Override
    public int getProgress() {
        return connectionManager.getElapsedSeconds();
    }

    @Override
    public void start() {
        connectionManager = BluetoothConnectionManager.getInstance(context);
        // Adds the tick listener here as well as in register(), which the fragment calls from
        // onResume.
        registerListener();

        // Needs the context, so it is read here, where the drag threshold first matters, and not
        // earlier.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // An active mode sets up the alert layout and shows current values at once; otherwise the
        // timer widgets start hidden.
        if (connectionManager.isModeActive()) {
            view.adjustGuidelines();
            view.adjustTextSize();
            view.refresh();
        } else {
            view.initView();
        }
    }
}
