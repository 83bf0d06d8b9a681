/*
 * Shows the wrap-up alert settings list with an on/off switch and a set-alert-for item that opens
 * the time picker screen. The presenter owns the stored flag and time text; the fragment mirrors
 * them into the two preferences and disables the time item while the alert is off. A
 * shared-preference listener, registered in onCreatePreferences and removed in onDestroy,
 * refreshes the time text when the picker screen saves a new value.
 */
package com.samsung.android.watch.pptcontroller.main.moreoption.wrapupalert;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import com.samsung.android.watch.pptcontroller.R;
import com.samsung.android.watch.pptcontroller.common.preferencescreen.SettingsFlatTextButton;
import com.samsung.android.watch.pptcontroller.common.preferencescreen.SwitchButtonPreference;

import app.wear.SwipeDismissPreferenceFragment;

import com.samsung.android.watch.pptcontroller.common.util.FragmentUtils;
import com.samsung.android.watch.pptcontroller.common.util.Logger;
import com.samsung.android.watch.pptcontroller.common.util.SamsungAnalyticsLogUtil;

public class WrapUpAlertFragment extends SwipeDismissPreferenceFragment implements
        WrapUpAlertContract.View, SwitchButtonPreference.OnSwitchButtonClickListener {

    private WrapUpAlertContract.Presenter mPresenter;

    private SharedPreferences mSharedPreferences;
    private SharedPreferences.OnSharedPreferenceChangeListener mOnSharedPreferenceChangeListener;

    private SwitchButtonPreference mSwitchItem;
    private SettingsFlatTextButton mSetAlertItem;

    private void initView() {
        // If the switch is missing the method returns before the time item is looked up, leaving
        // both fields unset for later handlers.
        mSwitchItem = findPreference("pref_wrap_up_alert_switch");
        if (mSwitchItem == null) {
            Logger.e("switch item is null");
            return;
        }

        mSwitchItem.setChecked(mPresenter.isWrapupAlertOn());
        mSwitchItem.setOnSwitchButtonClickListener(this);

        mSetAlertItem = findPreference("pref_set_alert_for");
        if (mSetAlertItem == null) {
            Logger.e("set alert item is null");
            return;
        }

        mSetAlertItem.setSubText(mPresenter.getWrapupAlertTimeText());
        mSetAlertItem.setOnPreferenceClickListener(preference -> WrapUpAlertFragment.this.onPreferenceClick(preference));
        updateSetAlertState(mPresenter.isWrapupAlertOn());
    }

    private void onClickSetAlertFor(){
        Logger.d("onClickSetAlertFor");
        // Logging
        SamsungAnalyticsLogUtil.insertEvent("PPT401", "PC4002");
    }

    private void onClickWrapUpAlert() {
        // Toggles from the stored flag rather than the switch state, so the UI and storage flip
        // together to its opposite.
        boolean wrapupAlertOn = mPresenter.isWrapupAlertOn();
        mSwitchItem.setChecked(!wrapupAlertOn);
        mSetAlertItem.updateFlatButton(!wrapupAlertOn);
        mPresenter.setWrapupAlertStatus(!wrapupAlertOn);

        // Reads the flag back right after apply, which already sees the new value in memory, so
        // the enabled state matches what was just stored.
        updateSetAlertState(mPresenter.isWrapupAlertOn());

        // Logging
        SamsungAnalyticsLogUtil.sendEventLog("PPT401", "PC4001", !wrapupAlertOn);
    }

    private boolean onPreferenceClick(Preference preference) {
        Logger.d("onPreferenceClick " + preference.getKey());
        // Pushes the picker screen onto the activity's fragment manager; its save lands in the
        // preference watched by the listener registered in onCreatePreferences.
        FragmentUtils.addFragment(requireActivity().getSupportFragmentManager(), new SetAlertFragment());
        onClickSetAlertFor();
        // Returning false reports the click as not handled by this listener.
        return false;
    }

    private void updateSetAlertState(boolean enabled) {
        mSetAlertItem.setEnabled(enabled);
        mSetAlertItem.setButtonEnabled(enabled);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        mOnSharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                // Only the time key matters here; toggling the on/off flag also fires this
                // listener but needs no text change.
                if(key.equals("wrap_up_alert_time")) {
                    mSetAlertItem.setSubText(mPresenter.getWrapupAlertTimeText());
                }
            }
        };
        mSharedPreferences.registerOnSharedPreferenceChangeListener(mOnSharedPreferenceChangeListener);

        setPreferencesFromResource(R.xml.preference_wrap_up_alert, rootKey);
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onCreatePreferences has already inflated the preference XML by this point, so initView
        // can find both items; the presenter must exist first because initView queries it.
        mPresenter = new WrapUpAlertPresenter(getContext(), this);
        mPresenter.start();
        initView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Removing the listener here stops it from touching this fragment's preference after
        // destruction.
        mSharedPreferences.unregisterOnSharedPreferenceChangeListener(mOnSharedPreferenceChangeListener);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Announces the settings title to accessibility services each time the screen returns to
        // the front.
        getView().announceForAccessibility(getString(R.string.settings));
        SamsungAnalyticsLogUtil.insertScreenView("PPT401");
    }

    @Override
    public void onSwitchButtonClicked(SwitchButtonPreference preference) {
        Logger.d("onSwitchButtonClicked " + preference.getKey());
        // Only the alert switch toggles the flag; other switch preferences that report here are
        // ignored.
        if (preference == mSwitchItem) {
            onClickWrapUpAlert();
        }
    }

    @Override
    public void setPresenter(WrapUpAlertContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
