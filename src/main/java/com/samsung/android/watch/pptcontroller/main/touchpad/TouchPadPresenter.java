/*
 * Turns touchpad gestures into PresentationManager mouse calls and relays timer ticks to the view.
 * Down sets the pointer and clears a moved flag. Each move is forwarded, and the flag is set once
 * the finger strays a touch slop from the down point. Up clicks only if the flag is still clear.
 * start must run before any other call, because it fetches the manager and the slop. Alert
 * settings are read from default shared preferences.
 */
package com.samsung.android.watch.pptcontroller.main.touchpad;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewConfiguration;

import androidx.preference.PreferenceManager;

import com.samsung.android.watch.pptcontroller.pptmanager.PresentationManager;

public class TouchPadPresenter implements TouchPadContract.Presenter {
    private PresentationManager mPresentationManager;
    private TouchPadContract.View mView;
    private Context mContext;
    /**
     * Hold the down point, not the previous move, so the drift check measures total distance from
     * where the touch began.
     */
    private float mLastMotionX = 0;
    private float mLastMotionY = 0;
    private boolean mIsMoved;
    private int mTouchSlop;

    /**
     * Each tick from the manager makes the view redraw its timer.
     */
    private PresentationManager.TimeTickListener mTimeTickListener = new PresentationManager.TimeTickListener() {
        @Override
        public void onTick() {
            mView.updateTimer();
        }
    };

    public TouchPadPresenter(Context context, TouchPadContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        mPresentationManager = PresentationManager.getInstance(mContext);
        registerTimeTickListener();
        mTouchSlop = ViewConfiguration.get(mContext).getScaledTouchSlop();

        // An ongoing presentation shows the timer at once; otherwise the view hides the timer and
        // progress bar.
        if (mPresentationManager.isPresentationOngoing()) {
            mView.updateTimer();
        } else {
            mView.initView();
        }
    }

    @Override
    public void resume() {
        registerTimeTickListener();
    }

    @Override
    public void pause() {
        deregisterTimeTickListener();
    }


    @Override
    public void onActionDown(float x, float y) {
        mLastMotionX = x;
        mLastMotionY = y;
        mIsMoved = false;
        mPresentationManager.setMousePointer((int) x, (int) y);
    }

    @Override
    public void onActionUp() {
        if (!mIsMoved) {
            mPresentationManager.clickMouse();
        }
    }

    @Override
    public void onActionMove(float x, float y) {
        // Example: slop 8, down at (100,100), move to (105,109) gives deltaX 5 and deltaY 9, so
        // the touch counts as moved and up won't click.
        final int deltaX = Math.abs((int) (mLastMotionX - x));
        final int deltaY = Math.abs((int) (mLastMotionY - y));
        if (deltaX >= mTouchSlop || deltaY >= mTouchSlop) {
            if (!mIsMoved) {
                mIsMoved = true;
            }
        }

        // Small moves inside the slop still move the pointer but leave the tap eligible for a
        // click.
        mPresentationManager.moveMouse((int) x, (int) y);
    }

    @Override
    public int getAlertTime() {
        // Stored in minutes with a default of 30, and returned in seconds: 30 becomes 1800.
        return getSharedPreferences().getInt("wrap_up_alert_time", 30) * 60;
    }

    @Override
    public boolean isAlertEnabled() {
        // The alert is off unless the setting is stored as true.
        return getSharedPreferences().getBoolean("wrap_up_alert_status", false);
    }

    @Override
    public String getTimerText() {
        return mPresentationManager.getFormattedElapsedTime();
    }

    @Override
    public int getElaspsedTime() {
        return mPresentationManager.getElapsedTime();
    }

    private void registerTimeTickListener() {
        mPresentationManager.addTimeTickListener(mTimeTickListener);
    }

    private void deregisterTimeTickListener() {
        mPresentationManager.removeTimeTickListener(mTimeTickListener);
    }

    private SharedPreferences getSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(mContext);
    }
}
