/*
 * Reads and writes the wrap-up alert on/off flag, defaulting to off, and formats the stored
 * duration, defaulting to 30 minutes, into display text using string resources from the given
 * context.
 */
package com.samsung.android.watch.pptcontroller.main.moreoption.wrapupalert;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.samsung.android.watch.pptcontroller.Application;
import com.samsung.android.watch.pptcontroller.R;

import com.samsung.android.watch.pptcontroller.common.util.Logger;

public class WrapUpAlertPresenter implements WrapUpAlertContract.Presenter {

    private final Context mContext;

    private final SharedPreferences mSharedPreference;

    public WrapUpAlertPresenter(Context context, WrapUpAlertContract.View view) {
        mContext = context;
        view.setPresenter(this);
        // Preferences come from the application context, while text lookups use the context passed
        // in.
        mSharedPreference = PreferenceManager.getDefaultSharedPreferences(Application.getAppContext());
    }

    private int getWrapupAlertTime() {
        return mSharedPreference.getInt(
                "wrap_up_alert_time",
                30);
    }

    @Override
    public void start() {
    }

    @Override
    public boolean isWrapupAlertOn() {
        return mSharedPreference.getBoolean("wrap_up_alert_status", false);
    }

    @Override
    public String getWrapupAlertTimeText() {
        int wrapupMin = getWrapupAlertTime();
        int hour = wrapupMin / 60;
        int min = wrapupMin % 60;

        // With at least one hour the text holds hours and minutes, so 90 gives 1 and 30 and 120
        // gives 2 and 0; below an hour, 45 shows only 45 with the minute label.
        return hour > 0 ? hour + " " + mContext.getString(R.string.hr_small) + " "
                + min + " " + mContext.getString(R.string.min_small)
              : min + " " + mContext.getString(R.string.min_small);
    }

    @Override
    public void setWrapupAlertStatus(boolean value) {
        Logger.d("value: " + value);
        mSharedPreference.edit().putBoolean("wrap_up_alert_status", value).apply();
    }
}
