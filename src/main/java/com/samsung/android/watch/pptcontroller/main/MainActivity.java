/*
 * Entry screen that picks the first fragment to show, holds it back until Bluetooth runtime
 * permissions are granted, and acts on presenter callbacks. onCreate builds a MainPresenter and,
 * if permissions are already in place, refreshes it and shows the base fragment. Otherwise
 * onResume runs checkPermission, which either shows a settings fragment or asks the system, and
 * records which of the two is pending. The next onResume reads that pending flag to refresh, keep
 * waiting or finish. Lifecycle events and back and home presses are passed to the presenter.
 */
package com.samsung.android.watch.pptcontroller.main;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.samsung.android.watch.pptcontroller.Application;
import com.samsung.android.watch.pptcontroller.R;
import com.samsung.android.watch.pptcontroller.alert.AlertActivity;
import com.samsung.android.watch.pptcontroller.help.HelpActivity;

import app.controller.ReadyFragment;

import app.devices.DeviceListFragment;

import app.pairing.ConnectFragment;
import app.pairing.WaitFragment;

import permission.PermissionSettingFragment;

import com.samsung.android.watch.pptcontroller.common.util.SamsungAnalyticsLogUtil;
import com.samsung.android.watch.pptcontroller.common.util.IntentUtils;
import com.samsung.android.watch.pptcontroller.common.util.StateUtils;
import util.DeviceInfo;
import com.samsung.android.watch.pptcontroller.common.util.FragmentUtils;
import com.samsung.android.watch.pptcontroller.common.util.Logger;

public class MainActivity extends FragmentActivity implements MainContract.View {
    private static final int REQUEST_ENABLE_BT = 1;
    /**
     * Written only by setPresenter. Nothing else in this class assigns it.
     */
    public MainContract.Presenter presenter;
    /**
     * True from onCreate or onRestart until the next onResume, which clears it after logging once.
     */
    public boolean firstLaunch = false;
    public Context appContext;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * True right after onCreate and after onNewIntent. In that case onResume runs a fresh
     * permission check instead of reading the pending flags, and then sets this back to false.
     */
    public boolean resumedFromNewIntent;
    /**
     * Set when the system permission dialog was requested, so the next onResume knows it must read
     * the outcome.
     */
    public boolean bluetoothPermissionPending = false;
    /**
     * Set when the settings fragment was shown because of an earlier denial. Unlike the other
     * flag, checkPermission does not reset this one.
     */
    public boolean settingsPermissionPending = false;

    /**
     * Makes the same choice as updateView, but reads getApplicationContext instead of appContext
     * and skips the help check.
     */
    private void showBaseFragment() {
        FragmentManager fragmentManager;
        Fragment fragment;
        if (StateUtils.isWpcMode(getApplicationContext())) {
            Logger.d("show ReadyToConnectFragment");
            fragmentManager = getSupportFragmentManager();
            fragment = new ConnectFragment();
        } else {
            Logger.d("show SelectDeviceFragment");
            fragmentManager = getSupportFragmentManager();
            fragment = new DeviceListFragment();
        }
        FragmentUtils.replaceFragment(fragmentManager, fragment);
    }

    public static void onDisconnectDialogOk(DialogInterface dialog, int which) {
        SamsungAnalyticsLogUtil.insertEvent("PPT701", "PC7001");
        dialog.dismiss();
    }

    private void showDisconnectPopup() {
        Logger.d("showDisconnectPopup");
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogTheme);
        builder.setTitle(getString(R.string.device_disconnected));
        builder.setMessage(getString(R.string.reconnect_your_device));
        builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> onDisconnectDialogOk(dialog, which));
        final AlertDialog deviceDisconnectedDialog = builder.create();
        deviceDisconnectedDialog.show();
        SamsungAnalyticsLogUtil.insertScreenView("PPT701");
    }

    @Override
    public void showAlert() {
        Logger.d("showAlertView");
        startActivity(new Intent(getApplicationContext(), AlertActivity.class));
    }

    @Override
    public void showReadyFragment() {
        FragmentUtils.replaceFragment(getSupportFragmentManager(), new ReadyFragment());
    }

    /**
     * Posted to the main looper so the dialog is built on the UI thread, whatever thread reports
     * the disconnect.
     */
    @Override
    public void onDisconnected() {
        mainHandler.post(this::showDisconnectPopup);
    }

    /**
     * Returns true when the app can go on now. Returns false when it has shown the settings
     * fragment or sent a request whose result onResume will pick up. Example: on a device that
     * needs the permissions, with none granted and no rationale due, the second branch requests
     * all three and sets bluetoothPermissionPending.
     */
    public final boolean checkPermission() {
        Logger.d("checkPermission");

        // Permission check is only needed where Bluetooth runtime permissions are required
        if (!DeviceInfo.requiresBluetoothPermission()) {
            return true;
        }

        // Cleared first so that only the branch taken below can set it again.
        bluetoothPermissionPending = false;

        // Check if any of the BLUETOOTH_ADVERTISE, BLUETOOTH_SCAN and BLUETOOTH_CONNECT permissions was denied before
        if (shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_ADVERTISE) ||
                shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_SCAN) ||
                shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_CONNECT)) {

            // Show the setting view
            Logger.i("setting window launched");
            FragmentUtils.replaceFragment(getSupportFragmentManager(), new PermissionSettingFragment());
            settingsPermissionPending = true;
        } else if (!DeviceInfo.hasBluetoothPermission(this)) {
            Logger.w("BLUETOOTH permission not granted");
            bluetoothPermissionPending = true;

            // Request the permissions
            requestPermissions(new String[]{Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT}, 101);
            Logger.i("permission requested for BLUETOOTH_ADVERTISE, BLUETOOTH_SCAN, BLUETOOTH_CONNECT");
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void allowScreenSleep() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void setPresenter(MainContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void goToBaseView() {
        Logger.d("goToBaseView");
        // Even with zero delay, the fragment switch is deferred to a later turn of the main
        // looper. It runs on the UI thread after the current callback returns.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(this::showBaseFragment, 0);
    }

    /**
     * Request to enable Bluetooth Adapter. The result is delivered to onActivityResult with request code 1.
     */
    @Override
    public void requestEnableBluetooth() {
        Logger.v("request to turn on BT");

        final Intent enableBluetoothIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        enableBluetoothIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // In case the Bluetooth permissions were not granted
        if (DeviceInfo.requiresBluetoothPermission() && !DeviceInfo.hasBluetoothPermission(this)) {
            Logger.w("Bluetooth permissin not granted");
        } else {
            startActivityForResult(enableBluetoothIntent, REQUEST_ENABLE_BT);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        final int RETRY_SEARCHING_REQUEST_CODE = 2;

        Logger.i("requestCode: " + requestCode + " resultCode: " + resultCode);

        final int RESULT_CODE_START_NEW_ACTIVITY = 300;
        // Declining the Bluetooth prompt ends the activity. Any other result code for this request
        // does nothing.
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == RESULT_OK) {
                // Do nothing
            } else if (resultCode == RESULT_CANCELED) {
                Logger.w("rejected enabling BT");
                finish();
            }
        } else if (requestCode == RETRY_SEARCHING_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                presenter.onSettingsResultOk();
            }
        } else if (requestCode == 3 && resultCode == RESULT_CODE_START_NEW_ACTIVITY) {
            FragmentUtils.addFragment(getSupportFragmentManager(), new WaitFragment());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.d("onCreate");
        Log.i("VerificationLog", "onCreate");

        super.onCreate(savedInstanceState);

        firstLaunch = true;
        appContext = Application.getAppContext();

        setContentView(R.layout.activity_main);

        final Intent intent = getIntent();
        // A launch that only brought an existing instance forward finishes here, before any
        // presenter exists. Calling finish inside onCreate goes straight to onDestroy, which is
        // why onDestroy checks the presenter for null.
        if (intent != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // An existing instance was brought to front
            finish();
            return;
        }

        resumedFromNewIntent = true;

        new MainPresenter(this, this);

        // Without permission the view is left as it is, and onResume's call to checkPermission
        // takes over.
        if (!DeviceInfo.requiresBluetoothPermission() || DeviceInfo.hasBluetoothPermission(this)) {
            presenter.refresh();
            updateView();
        }

        IntentUtils.enableExpandQuickpanel(this);
    }

    @Override
    public void onDestroy() {
        Logger.d("onDestroy");
        if (presenter != null) {
            presenter.release();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is still passed to super afterwards, so the default back handling runs after the
        // presenter has reacted.
        if (presenter.shouldHandleKeyPress()) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                Logger.d("Back key press event.");
                presenter.handleKeyPress();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.d("onNewIntent");
        resumedFromNewIntent = true;
    }

    @Override
    public void onPause() {
        Logger.d("onPause");
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onRestart() {
        Logger.d("onRestart");
        // Set before super so that the following onResume sees it.
        firstLaunch = true;
        super.onRestart();
        presenter.onRestart();
    }

    @Override
    public void onResume() {
        Logger.d("onResume");
        Log.i("VerificationLog", "ON-RESUME");
        super.onResume();

        // Example: requestPermissions shows the system dialog, which pauses this activity and
        // resumes it with resumedFromNewIntent false. If access was granted, the presenter
        // refreshes and the flag clears; if not, the activity finishes. Coming back from settings
        // without access only logs, and the activity keeps waiting.
        if (!resumedFromNewIntent) {
            if (bluetoothPermissionPending && DeviceInfo.hasBluetoothPermission(this)) {
                presenter.refresh();
                updateView();
                bluetoothPermissionPending = false;
            } else if (bluetoothPermissionPending && !DeviceInfo.hasBluetoothPermission(this)) {
                Logger.w("BLUETOOTH system permissoin not granted");
                finish();
            } else if (settingsPermissionPending && DeviceInfo.hasBluetoothPermission(this)) {
                presenter.refresh();
                updateView();
                settingsPermissionPending = false;
            } else if (settingsPermissionPending && !DeviceInfo.hasBluetoothPermission(this)) {
                Logger.w("BLUETOOTH setting permissoin not granted");
            } else {
                checkPermission();
            }
        } else {
            checkPermission();
        }

        presenter.onResume();

        if (firstLaunch) {
            firstLaunch = false;
            Log.i("VerificationLog", "Executed");
        }
        resumedFromNewIntent = false;
    }

    @Override
    public void onStart() {
        Logger.d("onStart");
        super.onStart();
        presenter.start();
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Leaving with the home key is handled like the back key whenever the presenter asks for
        // key handling.
        if (presenter.shouldHandleKeyPress()) {
            Logger.d("Home key press event.");
            presenter.handleKeyPress();
        }
    }

    @Override
    public void keepScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public final void updateView() {
        Logger.i("update view");

        FragmentManager fragmentManager;
        Fragment fragment;
        if (StateUtils.isWpcMode(appContext)) {
            Logger.d("show ReadyToConnectFragment");
            fragmentManager = getSupportFragmentManager();
            fragment = new ConnectFragment();
        } else {
            Logger.d("show SelectDeviceFragment");
            fragmentManager = getSupportFragmentManager();
            fragment = new DeviceListFragment();
        }

        FragmentUtils.replaceFragment(fragmentManager, fragment);

        // The help activity opens only when help is due and the presenter reports that it has not
        // been shown yet. With a null presenter it is skipped.
        if (DeviceInfo.shouldShowHelp(appContext) || DeviceInfo.isFirstRun()) {
            // Show the help overlay if the user hasn't seen it yet
            if (presenter != null && !presenter.isHelpShown()) {
                startActivity(new Intent(this, HelpActivity.class));
            }
        }
    }
}
