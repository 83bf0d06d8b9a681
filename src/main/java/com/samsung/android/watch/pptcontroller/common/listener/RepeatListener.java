/*
 * Turns a press-and-hold into repeated clicks: a touch-down fires the click at once and starts a
 * main-thread timer that fires it again every interval until the finger lifts or the gesture is
 * cancelled.
 */
package com.samsung.android.watch.pptcontroller.common.listener;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

public class RepeatListener implements View.OnTouchListener {
    private final int mInterval;
    private final View.OnClickListener mOnClickListener;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private View mView;
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Rescheduling before the click keeps the period steady; with a 100 ms interval, a 350
            // ms hold gives clicks at 0, 100, 200 and 300 ms.
            mHandler.postDelayed(this, mInterval);
            mOnClickListener.onClick(mView);
        }
    };

    public RepeatListener(int interval, View.OnClickListener clickListener) {
        mInterval = interval;
        mOnClickListener = clickListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mView = view;
                // Clears any chain left from an earlier press so two timers never run at once.
                mHandler.removeCallbacks(mRunnable);
                mHandler.postDelayed(mRunnable, mInterval);
                mOnClickListener.onClick(view);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mView = null;
                mHandler.removeCallbacks(mRunnable);
                break;
            default:
                break;
        }

        // Not consuming the event leaves the view's own touch handling in place.
        return false;
    }
}
