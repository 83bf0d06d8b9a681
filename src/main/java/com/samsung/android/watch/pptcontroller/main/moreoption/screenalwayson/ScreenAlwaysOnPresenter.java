/*
 * Keeps the screen-always-on choice as a boolean under "screen_always_on" in the default shared
 * preferences, reading true when nothing is stored, and registers itself with the view in its
 * constructor.
 */
package com.samsung.android.watch.pptcontroller.main.moreoption.screenalwayson;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;

import com.samsung.android.watch.pptcontroller.common.util.Logger;

public class ScreenAlwaysOnPresenter implements ScreenAlwaysOnContract.Presenter {
    private final Context mContext;
    private final ScreenAlwaysOnContract.View mView;
    private final SharedPreferences mSharedPreference;

    public ScreenAlwaysOnPresenter(@NonNull Context context, @NonNull ScreenAlwaysOnContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
        mSharedPreference = PreferenceManager.getDefaultSharedPreferences(mContext.getApplicationContext());
    }

    @Override
    public void start() {
    }

    @Override
    public boolean getScreenAlwaysOnState() {
        return mSharedPreference.getBoolean("screen_always_on", true);
    }

    @Override
    public void setScreenAlwaysOnState(boolean enable) {
        Logger.d("value: " + enable);
        // apply() writes to disk asynchronously but updates the in-memory value at once, so a
        // getScreenAlwaysOnState call right after this already returns the new value.
        mSharedPreference.edit().putBoolean("screen_always_on", enable).apply();
    }


}
