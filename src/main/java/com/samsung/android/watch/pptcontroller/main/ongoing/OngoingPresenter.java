/*
 * Relays between the ongoing view and the PresentationManager returned by getInstance. It reads
 * the wrap-up alert settings from the default shared preferences and forwards next, previous and
 * stop commands, each preceded by haptic feedback when that is enabled. It also turns manager
 * ticks into updateTimer calls on the view. mPresentationManager stays null until start(), so no
 * getter or command that uses it may be called earlier.
 */
package com.samsung.android.watch.pptcontroller.main.ongoing;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;

import com.samsung.android.watch.pptcontroller.common.util.StateUtils;
import com.samsung.android.watch.pptcontroller.pptmanager.PresentationManager;
import com.samsung.android.watch.pptcontroller.pptmanager.PresentationManager.TimeTickListener;

public class OngoingPresenter implements OngoingContract.Presenter{
    private Context mContext;
    private OngoingContract.View mView;
    private PresentationManager mPresentationManager;
    /**
     * The listener is kept in a field so that the same instance that was added can later be
     * removed.
     */
    private TimeTickListener mTimeTickListener = new TimeTickListener() {
        @Override
        public void onTick() {
            mView.updateTimer();
        }
    };

    public OngoingPresenter(@NonNull Context context, @NonNull OngoingContract.View fragment) {
        mContext = context;
        mView = fragment;
        // The presenter registers itself with the view, so the caller does not need to keep the
        // new instance.
        fragment.setPresenter(this);
    }

    @Override
    public String getTimerText() {
        return mPresentationManager.getFormattedElapsedTime();
    }

    @Override
    public int getElaspsedTime() {
        return mPresentationManager.getElapsedTime();
    }

    @Override
    public int getAlertTime() {
        // The stored value is multiplied by 60. The default of 30 becomes 1800, which the view
        // uses as the progress-bar maximum.
        return (getSharedPreferences().getInt("wrap_up_alert_time",
                30) * 60);
    }

    @Override
    public boolean isAlertEnabled() {
        // The wrap-up alert is off unless it has been enabled and saved.
        return getSharedPreferences().getBoolean("wrap_up_alert_status", false);
    }

    @Override
    public void start() {
        mPresentationManager = PresentationManager.getInstance(mContext);
        registerTimeTickListener();
        // The first update is made right away, so the counter shows a value before the first tick
        // arrives.
        mView.updateTimer();
    }

    @Override
    public void pause() {
        deregisterTimeTickListener();
    }

    @Override
    public void resume() {
        registerTimeTickListener();
    }

    @Override
    public void finish() {
        // The presentation is stopped first, and then this presenter stops listening for its
        // ticks.
        mPresentationManager.stopPresentation();
        deregisterTimeTickListener();
    }

    @Override
    public void onClickNext() {
        if (StateUtils.checkHapticFeedbackEnabled(mContext)) {
            mView.performHapticFeedback();
        }
        mPresentationManager.goToNextPage();
    }

    @Override
    public void onClickPrevious() {
        if (StateUtils.checkHapticFeedbackEnabled(mContext)) {
            mView.performHapticFeedback();
        }
        mPresentationManager.goToPreviousPage();
    }

    @Override
    public void onClickStop() {
        if (StateUtils.checkHapticFeedbackEnabled(mContext)) {
            mView.performHapticFeedback();
        }
        mPresentationManager.stopPresentation();
    }

    @Override
    public void onClickTouchpad() {
        if (StateUtils.checkHapticFeedbackEnabled(mContext)) {
            mView.performHapticFeedback();
        }
    }

    public void registerTimeTickListener() {
        mPresentationManager.addTimeTickListener(mTimeTickListener);
    }

    public void deregisterTimeTickListener() {
        mPresentationManager.removeTimeTickListener(mTimeTickListener);
    }

    /**
     * The preferences are fetched on every call, so the alert getters always read the latest saved
     * settings.
     */
    private SharedPreferences getSharedPreferences() {
        return PreferenceManager
                .getDefaultSharedPreferences(mContext);
    }
}
