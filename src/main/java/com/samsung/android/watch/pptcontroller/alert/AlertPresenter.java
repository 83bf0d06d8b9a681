/*
 * Drives the wrap-up alert: it keeps the screen on, vibrates, bounds the alert's length and
 * decides when the activity closes. startAlert runs two countdown timers, one ending the vibration
 * after 10 s and one closing the activity after 3 minutes. end cancels both timers and any pending
 * rotary handler. Pausing, tapping dismiss or two rotary steps within a second each close the
 * activity through the view. The rotary count and handler are the only state shared across events;
 * all callbacks run on the main looper.
 */
package com.samsung.android.watch.pptcontroller.alert;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.HapticFeedbackConstants;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;

import com.samsung.android.watch.pptcontroller.common.util.Logger;

public class AlertPresenter implements AlertContract.Presenter{

    private static final int COUNT_DOWN_INTERVAL = 1000; // 1 sec
    private static final int VIBRATION_TIME = 10000; // 10 sec
    /**
     * This is in seconds; startAlertTimer multiplies it by 1000L, giving 180000 ms.
     */
    private static final int ALERT_MAX_TIME = 3*60; // 3 minutes
    private static final long ROTARY_RESPONSE_TIME_LIMIT = 1000; // 1 sec
    private final Context mContext;
    private final AlertContract.View mView;
    private CountDownTimer mVibrationTimer;
    private CountDownTimer mCountDownTimer;
    private Vibrator mVibrator;
    private final SharedPreferences mSharedPreference;
    private Handler mRotaryResponseHandler = null;
    private int mRotaryActionCount = 0;

    /**
     * The constructor registers itself with the view, so the view must be built first and this
     * must run before the fragment's onCreate.
     */
    public AlertPresenter(Context context, @NonNull AlertContract.View view) {
        mContext = context;
        mView = view;
        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        mSharedPreference = PreferenceManager.getDefaultSharedPreferences(
                mContext.getApplicationContext());
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        // Called from the fragment's onCreate; end() undoes this.
        mView.setScreenOn(true);
    }

    @Override
    public void onResume() {
        mView.setSweepAnimation();
    }

    @Override
    public void onPause() {
        // Any pause closes the alert rather than letting it continue in the background.
        mView.terminateAlertActivity();
    }

    @Override
    public void onDismissButtonPressed(Boolean isPress) {
        // Pressing (true) stops the circle animation and releasing (false) restarts it.
        mView.setCircleAnimation(!isPress);
    }

    @Override
    public void onDismissButtonDragged(Float value) {
        mView.setDismissButtonDragEvent(value);
    }

    @Override
    public void onSweepAnimationFinished() {
        mView.setCircleAnimation(true);
    }

    @Override
    public void end() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (mVibrationTimer != null) {
            mVibrationTimer.cancel();
        }
        if (mRotaryResponseHandler != null) {
            mRotaryResponseHandler.removeCallbacksAndMessages(null);
            mRotaryResponseHandler = null;
        }
        mView.setScreenOn(false);
        stopVibration();
    }

    @Override
    public void startAlert() {
        startAlertTimer();
        startVibration();
    }

    @Override
    public void onDismissButtonClicked() {
        mView.terminateAlertActivity();
    }

    @Override
    public int getWrapupAlertTime() {
        // The value is in minutes and defaults to 30 when the preference was never stored.
        return mSharedPreference.getInt("wrap_up_alert_time", 30);
    }

    @Override
    public void onRotaryEventCallback(float value) {
        // Each rotary event replaces the pending reset, so the one-second window restarts from the
        // latest event.
        if (mRotaryResponseHandler != null) {
            mRotaryResponseHandler.removeCallbacksAndMessages(null);
            mRotaryResponseHandler = null;
        }
        mRotaryResponseHandler = new Handler(Looper.getMainLooper());

        /**
         * if no further rotary event arrives within a second,
         * the rotary action count is reset and the animation cancelled
         */
        mRotaryResponseHandler.postDelayed(() -> {
            Logger.d("RotaryResponseHandler.postDelayed()");
            if (mRotaryActionCount > 0) {
                mRotaryActionCount = 0;
                mView.setRotaryCancelAnimation();
            }
        }, ROTARY_RESPONSE_TIME_LIMIT);

        // For example, two steps 300 ms apart give a count of 2 and close the activity 400 ms
        // later. Steps 1.5 s apart each reset to 0 first and only restart the animation.
        mRotaryActionCount++;
        if (1 == mRotaryActionCount) {
            mView.setRotaryStartAnimation();
        } else if (1 < mRotaryActionCount) {
            // More than one rotary action: terminate the activity after 400ms.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> mView.terminateAlertActivity(),
                    400L);
        }
    }

    private void startAlertTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        // The tick callback does nothing; only onFinish matters, closing the alert if it was not
        // dismissed earlier.
        mCountDownTimer = new CountDownTimer((ALERT_MAX_TIME * 1000L),
                COUNT_DOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                Logger.e("max time is over !! stop find my watch");
                mView.terminateAlertActivity();
            }
        }.start();
    }

    private void startVibration() {
        Logger.d("startSoundVibration()");
        if (mVibrationTimer != null) {
            mVibrationTimer.cancel();
            mVibrationTimer = null;
        }
        // The effect uses a repeat index of 0, so it plays until stopVibration cancels it.
        mVibrator.vibrate(VibrationEffect.semCreateWaveform(
                HapticFeedbackConstants.semGetVibrationIndex(104),
                0, VibrationEffect.SemMagnitudeType.TYPE_MAX));
        // This timer ends the vibration after 10 seconds, while the alert itself can stay up for 3
        // minutes.
        mVibrationTimer = new CountDownTimer(VIBRATION_TIME, COUNT_DOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                stopVibration();
            }
        }.start();
    }

    private void stopVibration() {
        Logger.d("stopVibration()");
        // The vibrator is nulled after cancelling, so a second call, from the timer and then from
        // end(), does nothing.
        if (mVibrator != null) {
            mVibrator.cancel();
            mVibrator = null;
        }
    }

}
