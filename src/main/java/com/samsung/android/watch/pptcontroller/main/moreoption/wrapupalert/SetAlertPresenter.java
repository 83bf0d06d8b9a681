/*
 * Reads and writes the wrap-up alert duration in minutes in the default shared preferences,
 * falling back to 30 when nothing is stored.
 */
package com.samsung.android.watch.pptcontroller.main.moreoption.wrapupalert;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public class SetAlertPresenter implements SetAlertContract.Presenter {
    private final SetAlertContract.View mView;
    private Context mContext;

    public SetAlertPresenter(Context context, SetAlertContract.View view) {
        mContext = context;
        mView = view;
        // Binds itself to the view during construction, so the view can reach it before start is
        // called.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    private SharedPreferences getSharedPreferences(){
        return PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    @Override
    public int getAlertTime() {
        return getSharedPreferences().getInt(
                "wrap_up_alert_time",
                30);
    }

    @Override
    public void setCustomAlertTime(int time) {
        PreferenceManager.getDefaultSharedPreferences(mContext)
                .edit()
                .putInt("wrap_up_alert_time", time)
                .apply();
        // apply writes in the background but updates the in-memory value at once, so the previous
        // screen sees the new time on return.
        mView.returnToWrapUpAlert();
    }
}
