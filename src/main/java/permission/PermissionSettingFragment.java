/*
 * Inflates the permission screen in createView and wires its two buttons there. The settings
 * button starts an ACTION_APPLICATION_DETAILS_SETTINGS intent aimed at this app's package, so the
 * user lands on this app's detail page; the cancel button finishes the hosting activity.
 */
package permission;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.screens.BluetoothPermissionSettingBinding;
import app.wear.SwipeDismissFragment;

import com.samsung.android.watch.pptcontroller.common.util.Logger;

/**
 * Shown once the Bluetooth permissions were denied: settings opens the app's settings page, where
 * they can be granted, and cancel closes the app.
 */
public class PermissionSettingFragment extends SwipeDismissFragment {

    public BluetoothPermissionSettingBinding binding;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        binding = BluetoothPermissionSettingBinding.inflate(inflater, container, false);
        binding.buttonSettings.setOnClickListener(view -> openAppSettings());
        binding.buttonCancel.setOnClickListener(view -> requireActivity().finish());
        return binding.getRoot();
    }

    private void openAppSettings() {
        Logger.i("open the app's settings for the Bluetooth permissions");
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", requireContext().getPackageName(), null));
        startActivity(intent);
    }
}
