/*
 * Shows the settings menu as a swipe-dismissable preference list inflated from an XML resource,
 * and logs an analytics event when any of its three entries is tapped. After inflation the entries
 * are looked up by key, and the shared click handler tells them apart by comparing the tapped
 * preference with the stored fields by identity. The connect-new-device entry also opens a
 * confirmation dialog. Confirming forgets the connected Bluetooth device and finishes the hosting
 * activity, while cancelling only logs an event. The click handler returns false, so each
 * preference's own default click handling still runs after it.
 */
package com.samsung.android.watch.pptcontroller.main.moreoption;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.preference.Preference;

import com.samsung.android.watch.pptcontroller.R;
import com.samsung.android.watch.pptcontroller.common.util.SamsungAnalyticsLogUtil;

import app.bluetooth.BluetoothConnectionManager;
import app.wear.SwipeDismissPreferenceFragment;

public class MoreOptionMainFragment extends SwipeDismissPreferenceFragment {

    private static final String PREF_SCREEN_ALWAYS_ON = "pref_screen_always_on";
    private static final String PREF_WRAP_UP_ALERT = "pref_wrap_up_alert";
    private static final String PREF_CONNECT_NEW_DEVICE = "pref_connect_new_device";

    private Preference mScreenAlwaysOnItem;
    private Preference mWrapUpAlertItem;
    private Preference mConnectNewDeviceItem;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The hierarchy must be inflated before initView, because findPreference can only find
        // keys that are already in it.
        setPreferencesFromResource(R.xml.preference_settings_main, rootKey);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen title is announced on every resume, so it is also heard when the user returns
        // here from a sub-screen.
        getView().announceForAccessibility(getString(R.string.settings));
    }

    private void initView() {
        mScreenAlwaysOnItem = findPreference(PREF_SCREEN_ALWAYS_ON);
        mWrapUpAlertItem = findPreference(PREF_WRAP_UP_ALERT);
        mConnectNewDeviceItem = findPreference(PREF_CONNECT_NEW_DEVICE);
        // findPreference returns null for a key missing from the XML, and these lines would then
        // throw.
        mScreenAlwaysOnItem.setOnPreferenceClickListener(preference -> onPreferenceClick(preference));
        mWrapUpAlertItem.setOnPreferenceClickListener(preference -> onPreferenceClick(preference));
        mConnectNewDeviceItem.setOnPreferenceClickListener(preference ->
                onPreferenceClick(preference));
    }

    /**
     * Identity comparison works because the fields hold the same Preference objects that the
     * listeners receive; a tapped preference that matches none of them does nothing here.
     */
    private boolean onPreferenceClick(Preference preference) {
        if (preference == mScreenAlwaysOnItem) {
            SamsungAnalyticsLogUtil.insertEvent("PPT203", "PC2031");
        } else if (preference == mWrapUpAlertItem) {
            SamsungAnalyticsLogUtil.insertEvent("PPT203", "PC2032");
        } else if (preference == mConnectNewDeviceItem) {
            // The dialog does not block, so this event is logged as soon as the dialog opens,
            // whichever button is pressed later.
            askForDisconnect();
            SamsungAnalyticsLogUtil.insertEvent("PPT203", "PC2033");
        }
        return false;
    }

    private void askForDisconnect() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DialogTheme);

        builder.setMessage(getString(R.string.disconnect_then_connect_new_device));
        // The buttons show a word beside the icons set below. Their spoken labels come from the
        // show listener.
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            // The device is forgotten before the activity is finished, so the settings screen
            // closes only after the connection has been dropped.
            BluetoothConnectionManager.getInstance(getActivity().getApplicationContext()).forgetConnectedDevice();
            SamsungAnalyticsLogUtil.insertEvent("PPT606",
                    "PC6062");
            getActivity().finish();
        });

        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
            SamsungAnalyticsLogUtil.insertEvent("PPT606",
                    "PC6061");
        });

        // Each button gets an icon as well as a text label.
        builder.setPositiveButtonIcon(getContext().getDrawable(R.drawable
                .ic_basic_bottom_button_ic_done_48x48));
        builder.setNegativeButtonIcon(getContext().getDrawable(R.drawable
                .ic_basic_bottom_button_ic_cancel_48x48));

        AlertDialog dialog = builder.create();
        // The show listener runs after the dialog content is installed, so getButton returns real
        // buttons here and the spoken labels can be attached to them.
        dialog.setOnShowListener((dialogInterface) -> {
            AlertDialog alert = (AlertDialog) dialogInterface;
            Button okButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
            okButton.setContentDescription(getResources().getString(R.string.ok));
            Button cancelButton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
            cancelButton.setContentDescription(getResources().getString(R.string.cancel));
        });
        // After create() the dialog has a window, and the pane title on its decor view lets
        // accessibility services announce the dialog by name when it appears.
        ViewCompat.setAccessibilityPaneTitle(dialog.getWindow().getDecorView(),
                getString(R.string.pref_title_connect_new_device));
        dialog.show();
    }
}
