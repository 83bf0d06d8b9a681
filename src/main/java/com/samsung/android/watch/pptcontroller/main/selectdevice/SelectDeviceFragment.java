/*
 * Shows a preference list for picking the peer device to connect to and forwards the choice to its
 * presenter. The XML preferences are loaded in onCreatePreferences, which runs before
 * onCreateView. onCreateView then creates the presenter, whose start calls initView, refreshes the
 * screen and subscribes to connection changes; onDestroyView unsubscribes through finish. Each
 * refresh hides or fills the last-connected entry and rebuilds the dynamic device rows. Clicks on
 * those rows are mapped back to addresses, and a connect request is sent. Once the presenter sees
 * a connection, it asks for the popup and the ready screen.
 */
package com.samsung.android.watch.pptcontroller.main.selectdevice;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.wear.activity.ConfirmationActivity;

import com.samsung.android.watch.pptcontroller.R;
import com.samsung.android.watch.pptcontroller.common.customview.PptControllerPreferenceFragment;
import com.samsung.android.watch.pptcontroller.common.util.FragmentUtils;
import com.samsung.android.watch.pptcontroller.common.util.Logger;
import com.samsung.android.watch.pptcontroller.common.util.SamsungAnalyticsLogUtil;
import com.samsung.android.watch.pptcontroller.main.ready.ReadyFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Provide available connected peer device info to user
 */
public class SelectDeviceFragment extends PptControllerPreferenceFragment implements SelectDeviceContract.View {
    /**
     * Maps each dynamically added row to the device address it stands for. It is cleared and
     * refilled on every refresh, so it only holds rows currently in the category.
     */
    private final Map<Preference, String> mPreferenceList = new HashMap<>();
    private Preference mComputerItem;
    private Preference mHelpItem;
    private Preference mLastConnectedItem;
    private SelectDeviceContract.Presenter mPresenter;

    /**
     * Runs from PreferenceFragmentCompat's onCreate, so the preferences exist before
     * onCreateView's presenter calls initView and findPreference.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Logger.d("onCreatePreferences");
        setPreferencesFromResource(R.xml.preference_select_device, rootKey);
        mPreferenceList.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.d("onCreateView");
        // A new presenter is built each time the view is created; its start immediately calls back
        // into initView and updateView.
        mPresenter = new SelectDevicePresenter(getContext(), this);
        mPresenter.start();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        getView().announceForAccessibility(getString(R.string.select_device));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.d("onDestroyView");
        // Removes the presenter's connection listener so callbacks stop once the preference views
        // are gone.
        mPresenter.finish();
    }

    @Override
    public void setPresenter(SelectDeviceContract.Presenter presenter) {
    }


    @Override
    public void initView() {
        Logger.d("initView");
        // These keys must exist in the preference XML; a missing one makes findPreference return
        // null and the listener call throw.
        mLastConnectedItem = findPreference("pref_last_connected_device");
        mLastConnectedItem.setOnPreferenceClickListener(preference -> onPreferenceClick(preference));
        mComputerItem = findPreference("pref_computer");
        mComputerItem.setOnPreferenceClickListener(preference -> onPreferenceClick(preference));
        mHelpItem = findPreference("pref_help");
        mHelpItem.setOnPreferenceClickListener(preference -> onPreferenceClick(preference));

    }

    @Override
    public void updateView() {
        Logger.d("updateView");
        mPreferenceList.clear();

        // A null result means no saved address or one that is no longer paired, and the whole
        // last-connected category is then hidden.
        String lastDevice = mPresenter.getLastConnectedDevice();
        if (lastDevice == null) {
            Logger.d("last connected device is null");
            ((PreferenceCategory) findPreference("last_connected")).setVisible(false);
        } else {
            Logger.d("show last connected device");
            ((PreferenceCategory) findPreference("last_connected")).setVisible(true);
            String targetDevice = mPresenter.getLastConnectedDevice();
            mLastConnectedItem.setTitle(mPresenter.getDeviceName(targetDevice));
        }

        PreferenceCategory selectDeviceCategory = (PreferenceCategory) findPreference("select_device");
        // Iterate backwards so removals don't shift unvisited items
        for (int i = selectDeviceCategory.getPreferenceCount() - 1; i >= 0; i--) {
            Preference pref = selectDeviceCategory.getPreference(i);
            if (pref != mComputerItem) {
                selectDeviceCategory.removePreference(pref);
            }
        }

        Logger.d("size " + mPresenter.getSelectDeviceList().size());

        if (mPresenter.getSelectDeviceList().size() > 0) {
            // Example: paired A, B and C with B last connected. B appears in the last-connected
            // entry, and rows for A and C are added after the computer item.
            for (String address : mPresenter.getSelectDeviceList()) {
                String name = mPresenter.getDeviceName(address);
                Logger.d("deviceName: " + name);
                Preference preference = new Preference(getContext());
                mPreferenceList.put(preference, address);
                preference.setTitle(name);
                preference.setOnPreferenceClickListener(preference1 -> onPreferenceClick(preference1));
                selectDeviceCategory.addPreference(preference);
            }
        }
    }

    @Override
    public void showReadyView() {
        Logger.d("change view to Ready view");
        // Swaps this screen for the ready screen in the activity's fragment manager.
        FragmentUtils.replaceFragment(getActivity().getSupportFragmentManager(), new ReadyFragment());
    }

    @Override
    public void showConnectedPopup(String name) {
        Logger.d("show popup view");
        // Builds the connected message from the device name and shows it through the Wear
        // ConfirmationActivity.
        String message = getString(R.string.connected_to, name);
        Intent intent = new Intent(getActivity(), ConfirmationActivity.class);
        intent.putExtra(ConfirmationActivity.EXTRA_MESSAGE, message);
        startActivity(intent);
    }

    /**
     * The computer and help items only log an analytics event. The last-connected item and the
     * dynamic rows start a connection to their address. Returning false leaves the click
     * unhandled, so default preference handling still runs.
     */
    private boolean onPreferenceClick(Preference preference) {
        Logger.d("onPreferenceClick " + preference.getTitle());

        if (preference == mComputerItem) {
            SamsungAnalyticsLogUtil.insertEvent("PPT502", "PC5022");
        } else if (preference == mHelpItem) {
            SamsungAnalyticsLogUtil.insertEvent("PPT502", "PC5024");
        } else if (preference == mLastConnectedItem) {
            mPresenter.connect(mPresenter.getLastConnectedDevice());
            SamsungAnalyticsLogUtil.insertEvent("PPT502", "PC5021");
        } else {
            // Rows are matched by reference against the keys of the map, which holds exactly the
            // rows built by the latest refresh.
            for (Preference send : mPreferenceList.keySet()) {
                if (send == preference) {
                    mPresenter.connect(mPreferenceList.get(send));
                    SamsungAnalyticsLogUtil.insertEvent("PPT502", "PC5023");
                }
            }
        }

        return false;
    }
}
