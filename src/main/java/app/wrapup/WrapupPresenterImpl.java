/*
 * Drives the wrap-up alert with a three-minute timer that finishes the activity and a repeating
 * vibration stopped after ten seconds. In rotary handling, one scroll step shows the circle, and
 * further steps before the idle check finish the activity. The constructor binds itself to the
 * view, so it must run before the view's onCreate. release() cancels both timers and the pending
 * idle check, clears keep-screen-on and stops vibration.
 */
package app.wrapup;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.preference.PreferenceManager;

import com.samsung.android.watch.pptcontroller.Application;

import com.samsung.android.watch.pptcontroller.common.util.Logger;

public class WrapupPresenterImpl implements WrapupPresenter {
    public final WrapupView view;
    public CountDownTimer wrapupTimer;
    public CountDownTimer vibrationTimer;
    public final SharedPreferences preferences;
    public Vibrator vibrator;
    public Handler rotaryHandler = null;
    /**
     * Rotary steps since the last second of inactivity, reset to 0 by onRotaryIdle.
     */
    public int rotaryCount = 0;

    public WrapupPresenterImpl(Context context, WrapupView view) {
        this.view = view;
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        preferences = PreferenceManager.getDefaultSharedPreferences(Application.getAppContext());
        view.setPresenter(this);
    }

    private void onRotaryIdle(){
        Logger.i("RotaryResponseHandler.postDelayed()");
        if (rotaryCount > 0) {
            rotaryCount = 0;
            view.hideCircle();
        }
    }

    private void onRotaryFinish() {
        view.finishActivity();
    }

    public void startAlert() {
        startWrapupTimer();
        startSoundVibration();
    }

    public void onDismiss() {
        view.finishActivity();
    }

    @Override
    public void release() {
        if (wrapupTimer != null) {
            wrapupTimer.cancel();
        }
        if (vibrationTimer != null) {
            vibrationTimer.cancel();
        }

        if (rotaryHandler != null) {
            rotaryHandler.removeCallbacksAndMessages(null);
            rotaryHandler = null;
        }
        view.setScreenOn(false);
        stopVibration();
    }

    @Override
    public void setDismissPressed(Boolean isPress) {
        view.setDismissButtonPressed(isPress);
    }

    public final void startWrapupTimer() {
        // Cancelling an earlier timer first keeps a single countdown if the alert is restarted.
        if (wrapupTimer != null) {
            wrapupTimer.cancel();
            wrapupTimer = null;
        }

        // 180000 ms is three minutes. The ticks do nothing, and only onFinish acts.
        wrapupTimer = new CountDownTimer(180000L, 1000L) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                Logger.e("max time is over !! stop find my watch");
                view.finishActivity();
            }
        };
        wrapupTimer.start();
    }

    public final void startSoundVibration() {
        Logger.i("startSoundVibration()");

        if (vibrationTimer != null) {
            vibrationTimer.cancel();
            vibrationTimer = null;
        }

        // Half a second on at full strength, half a second off, repeated from the start.
        vibrator.vibrate(VibrationEffect.createWaveform(new long[]{500L, 500L}, new int[]{255, 0}, 0));
        // Stops the repeating vibration 10 seconds after it starts.
        vibrationTimer = new CountDownTimer(10000L, 1000L) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                stopVibration();
            }
        };
        vibrationTimer.start();
    }

    public final void stopVibration() {
        Logger.i("stopVibration()");

        if (vibrator != null) {
            vibrator.cancel();
            // Clearing the field makes a second stop, such as from the timer and then release(),
            // do nothing.
            vibrator = null;
        }
    }

    public void resume() {
        view.scheduleAnimation();
    }

    public int getWrapupAlertTime() {
        // In minutes, with 30 when the preference is unset.
        return preferences.getInt("wrap_up_alert_time", 30);
    }

    @Override
    public void setAnimating(boolean startAnimation) {
        view.setAnimationControl(startAnimation);
    }

    @Override
    public void onRotaryScrolled(float offset) {
        // Each step replaces the previous idle callback, so the idle check runs one second after
        // the last step.
        if (rotaryHandler != null) {
            rotaryHandler.removeCallbacksAndMessages(null);
            rotaryHandler = null;
        }
        rotaryHandler = new Handler(Looper.getMainLooper());
        rotaryHandler.postDelayed(this::onRotaryIdle, 1000L);
        // A count of 1 shows the press circle. A second step before the idle reset posts a finish
        // 400 ms later, and every further step posts another.
        rotaryCount++;
        if (1 == rotaryCount) {
            view.showCircle();
        } else if (1 < rotaryCount) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(this::onRotaryFinish, 400L);
        }
    }

    @Override
    public void start() {
        view.setScreenOn(true);
    }

    public void onCircleDragged(Float progress) {
        view.setDragProgress(progress);
    }

    @Override
    public void onPause() {
        view.finishActivity();
    }
}
