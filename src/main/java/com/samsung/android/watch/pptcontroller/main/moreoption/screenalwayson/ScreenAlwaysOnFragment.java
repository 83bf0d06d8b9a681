/*
 * Shows one switch preference for keeping the screen on and stores its value through a presenter.
 * In onCreateView the presenter is created first. Its constructor hands itself back through
 * setPresenter, so mPresenter is already set when initView copies the stored state into the
 * switch. A tap on the switch inverts the stored value, updates the switch to match and sends the
 * new value to analytics.
 */
package com.samsung.android.watch.pptcontroller.main.moreoption.screenalwayson;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.samsung.android.watch.pptcontroller.R;
import com.samsung.android.watch.pptcontroller.common.preferencescreen.SwitchButtonPreference;
import com.samsung.android.watch.pptcontroller.common.util.Logger;
import com.samsung.android.watch.pptcontroller.common.util.SamsungAnalyticsLogUtil;

import app.wear.SwipeDismissPreferenceFragment;

public class ScreenAlwaysOnFragment extends SwipeDismissPreferenceFragment implements ScreenAlwaysOnContract.View, SwitchButtonPreference.OnSwitchButtonClickListener {

    private ScreenAlwaysOnContract.Presenter mPresenter;
    private SwitchButtonPreference mSwitchItem;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preference_screen_always_on, rootKey);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter's constructor assigns mPresenter, and that must happen before initView
        // below calls getScreenAlwaysOnState. A new presenter replaces the old one each time the
        // view is created.
        new ScreenAlwaysOnPresenter(requireActivity().getApplicationContext(), this).start();
        initView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        getView().announceForAccessibility(getString(R.string.settings));
    }

    @Override
    public void setPresenter(@NonNull ScreenAlwaysOnContract.Presenter presenter) {
        mPresenter = presenter;
    }

    private void initView() {
        // The key must match the XML. If it is missing, the error is logged and the switch gets no
        // state and no click listener.
        mSwitchItem = findPreference("pref_screen_always_on");
        if (mSwitchItem == null) {
            Logger.e("switch item is null");
            return;
        }
        mSwitchItem.setChecked(mPresenter.getScreenAlwaysOnState());
        mSwitchItem.setOnSwitchButtonClickListener(this);
    }

    @Override
    public void onSwitchButtonClicked(SwitchButtonPreference preference) {
        Logger.d("onPreferenceClick " + preference.getTitle());

        // The new value is derived from storage, not from the switch. For example, with nothing
        // stored the value reads as true, so a tap writes false and unchecks the switch.
        boolean screenAlwaysOn = mPresenter.getScreenAlwaysOnState();
        mPresenter.setScreenAlwaysOnState(!screenAlwaysOn);
        preference.setChecked(!screenAlwaysOn);
        SamsungAnalyticsLogUtil.sendEventLog("PPT301", "PC3001", !screenAlwaysOn);
    }

}
