/*
 * Shows the device picker as a preference screen with a last-connected entry, a fixed computer
 * entry, a help entry, and one added entry for each other paired address. onCreateView builds the
 * presenter, and its start() calls initView and then may call updateView, so the preferences
 * loaded in onCreatePreferences must already exist by then. Later status changes from the
 * presenter call updateView again to rebuild the list. Every click goes through onPreferenceClick,
 * which either opens another fragment or asks the presenter to connect to an address.
 * preferenceDevices is the shared state linking each added preference to its address.
 */
package app.devices;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.Preference;

import com.samsung.android.watch.pptcontroller.R;
import com.samsung.android.watch.pptcontroller.common.preferencescreen.CustomPreference;
import com.samsung.android.watch.pptcontroller.common.preferencescreen.SubtitleCustomPreferenceCategory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melbebex.ConnectionErrorFragment;
import app.pairing.ConnectFragment;
import com.samsung.android.watch.pptcontroller.common.util.SamsungAnalyticsLogUtil;
import com.samsung.android.watch.pptcontroller.common.util.FragmentUtils;
import com.samsung.android.watch.pptcontroller.common.util.Logger;
import app.wear.SwipeDismissPreferenceFragment;

/**
 * Fragment for the Device list.
 * This class implements {@link DeviceListView}.
 * Adds and removes devices on the screen to show only what is already paired.
 * Commands {@link DeviceListPresenter} when preferences are clicked.
 */
public class DeviceListFragment extends SwipeDismissPreferenceFragment implements DeviceListView {

    /**
     * Assigned in onCreateView from the constructor's result, not through setPresenter, and used
     * by every click and update afterwards.
     */
    public DeviceListPresenter presenter;
    public Context context;

    public CustomPreference lastConnectedPreference;
    public CustomPreference computerPreference;
    public CustomPreference helpPreference;
    /**
     * Holds only the device entries added by updateView, each mapped to its address; the fixed
     * entries are never stored here.
     */
    public final Map<CustomPreference, String> preferenceDevices = new HashMap<>();

    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {

        Logger.i("onCreatePreferences");
        setPreferencesFromResource(R.xml.preference_select_device, rootKey);
        // Loading the screen again drops any entries from an earlier build, because those
        // preference objects belong to the old hierarchy.
        preferenceDevices.clear();
    }

    /**
     * The DeviceListPresenterImpl constructor calls this, so it must not rely on the presenter
     * field being set yet.
     */
    @Override
    public void setPresenter(DeviceListPresenter presenter) {
        // The presenter is created in onCreateView().
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        Logger.i("onCreateView");
        context = getContext();
        // start() runs right away and calls initView and possibly updateView, so the context field
        // has to be assigned on the line above first.
        presenter = new DeviceListPresenterImpl(context, this);
        presenter.start();
        // Records the screen view under the same screen id that the click events below use.
        SamsungAnalyticsLogUtil.insertScreenView("PPT502");
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.i("onDestroyView");
        // Unregisters the status listener and cancels any pending connect timer, so no failure
        // screen is pushed after the view is gone.
        presenter.finish();
    }

    @Override
    public void initView() {

        Logger.i("initView");

        // last connected device button
        lastConnectedPreference = findPreference("pref_last_connected_device");
        lastConnectedPreference.setOnPreferenceClickListener(preference -> onPreferenceClick(preference));

        // my computer
        computerPreference = findPreference("pref_computer");
        computerPreference.setOnPreferenceClickListener(preference -> onPreferenceClick(preference));
        // Screen readers hear the section label, a comma, then the entry title, for example
        // "Select device, Computer".
        computerPreference.setContentDescription(getString(R.string.select_device) + ", " +
                getString(R.string.computer));
        computerPreference.setTitleText(getString(R.string.computer));

        // help
        helpPreference = findPreference("pref_help");
        helpPreference.setTitleText(getString(R.string.help));
        helpPreference.setOnPreferenceClickListener(preference -> onPreferenceClick(preference));
    }

    /**
     * Matches the clicked preference by reference against the three fixed entries first, then
     * against the device map. Every branch returns false, including clicks that match nothing.
     */
    public final boolean onPreferenceClick(Preference preference) {

        Logger.d("onPreferenceClick " + preference.getSummary());

        if (preference == computerPreference) {
            FragmentUtils.addFragment(getActivity().getSupportFragmentManager(), new ConnectFragment());
            SamsungAnalyticsLogUtil.insertEvent("PPT502", "PC5022");

        } else if (preference == helpPreference) {
            FragmentUtils.addFragment(getActivity().getSupportFragmentManager(), new HelpFragment());
            SamsungAnalyticsLogUtil.insertEvent("PPT502", "PC5024");

        } else if (preference == lastConnectedPreference) {
            // Reads the last-connected address again at click time rather than caching it, then
            // connects, which also starts the presenter's 5.1 s failure timer.
            presenter.connectDevice(presenter.getLastConnectedDevice());
            SamsungAnalyticsLogUtil.insertEvent("PPT502", "PC5021");

        } else {
            // Scans the map for the same object; if no entry matches, the click does nothing.
            for (Map.Entry<CustomPreference, String> entry : preferenceDevices.entrySet()) {

                CustomPreference customPreference = entry.getKey();
                if (customPreference == preference) {
                    presenter.connectDevice(preferenceDevices.get(customPreference));
                    SamsungAnalyticsLogUtil.insertEvent("PPT502", "PC5023");
                }
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Announces the screen title to accessibility services on every resume, not only the
        // first.
        getView().announceForAccessibility(getString(R.string.select_device));
        Logger.i("onResume()");
    }

    //region DeviceListView Methods

    @Override
    public void showConnectFailure() {
        // Called by the presenter when its connect timer runs out; the error screen is added on
        // top of this one.
        FragmentUtils.addFragment(getActivity().getSupportFragmentManager(),
                new ConnectionErrorFragment());

    }

    @Override
    public void updateView() {

        Logger.i("updateView");
        // The map is rebuilt from scratch, so entries from the last pass can no longer resolve to
        // an address.
        preferenceDevices.clear();

        // last connected device
        if (presenter.getLastConnectedDevice() != null) {
            String lastConnectedDevice = presenter.getLastConnectedDevice();
            if (!presenter.getDeviceName(lastConnectedDevice).equals("")) {

                Logger.d("show last connected device");
                SubtitleCustomPreferenceCategory lastConnected =
                        findPreference("last_connected");
                lastConnected.setSubtitleVisible(true);
                lastConnectedPreference.setTitleText(
                        presenter.getDeviceName(lastConnectedDevice));
                lastConnectedPreference.setContentDescription(getString(R.string.last_connected) +
                        " " + getString(R.string.devices) + ", " +
                        presenter.getDeviceName(lastConnectedDevice));
            } else {
                Logger.w("last connected device is null");
                SubtitleCustomPreferenceCategory lastConnected =
                        findPreference("last_connected");
                lastConnected.setSubtitleVisible(false);
            }
        } else {
            Logger.w("last connected device is null");
            SubtitleCustomPreferenceCategory lastConnected =
                    findPreference("last_connected");
            lastConnected.setSubtitleVisible(false);
        }

        // Remove all but original child: My Computer
        SubtitleCustomPreferenceCategory selectDevice
                = findPreference("select_device");
        // Walks backwards so that each removal does not shift children not yet visited. For
        // example, with three children and the computer at index 0, it removes index 2, then 1,
        // and keeps 0. The cast assumes every child is a CustomPreference.
        for (int i = selectDevice.getPreferenceCount() - 1; i >= 0; i--) {
            CustomPreference cp = (CustomPreference) selectDevice.getPreference(i);
            if (cp != computerPreference) {
                selectDevice.removePreference(cp);
            }
        }

        // Without a context no entries can be built, so the section is left holding only the
        // computer entry.
        if (context == null) {
            Logger.w("Context is null");
            return;
        }

        // The presenter leaves out the last-connected address, so that device appears only in the
        // top entry and never twice.
        List<String> devices = presenter.getPairedDevices();
        int size = devices.size();
        Logger.i("size " + size);

        // paired devices
        if (size > 0) {
            for (String address : devices) {
                String name = presenter.getDeviceName(address);

                // Entries are appended after the computer entry in the order the presenter
                // returned the addresses, and each is mapped to its address before being shown.
                CustomPreference cp = new CustomPreference(context);
                preferenceDevices.put(cp, address);
                cp.setTitleText(name);
                cp.setOnPreferenceClickListener(preference -> onPreferenceClick(preference));
                selectDevice.addPreference(cp);
            }
        }
    }
    //endregion
}
