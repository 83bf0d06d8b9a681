/*
 * Turns callbacks from a shared BluetoothConnectionManager and a per-presenter
 * BluetoothController, plus preference changes, into view calls. Timer ticks check the wrap-up
 * alert. Connection changes either send the view to its base screen or post the ready screen to
 * the main thread. An adapter-state event with a false state asks the user to enable Bluetooth.
 * Pause and resume swap only the tick listener, and preferences are read fresh on every check
 * rather than cached.
 */
package com.samsung.android.watch.pptcontroller.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import com.samsung.android.watch.pptcontroller.common.util.Logger;
import com.samsung.android.watch.pptcontroller.common.util.SamsungAnalyticsLogUtil;

import app.bluetooth.BluetoothConnectionManager;
import app.bluetooth2.BluetoothController;

/**
 * Drives the main screen from connection, Bluetooth, timer and preference events. release must be
 * called to undo what refresh registers.
 */
public class MainPresenter implements MainContract.Presenter,
                                      SharedPreferences.OnSharedPreferenceChangeListener {

  private static final String MAIN_ACTIVITY =
     "com.samsung.android.watch.pptcontroller.main.MainActivity";

  private final Context mContext;
  private final MainContract.View mView;
  private final BluetoothConnectionManager mConnectionManager;
  /**
   * Null until refresh runs. Its non-null value is the guard that makes refresh act once and lets
   * release act only after refresh.
   */
  private BluetoothController mBluetoothController;
  private final Handler mMainHandler = new Handler(Looper.getMainLooper());

  /**
   * Set by onPause and cleared by onResume. While it is true, a disconnect the user did not start
   * does not call onDisconnected.
   */
  private boolean mIsPaused;

  public MainPresenter(Context context, MainContract.View view) {
    this.mContext = context;
    this.mView = view;
    mView.setPresenter(this);
    // Asks for the manager with the application context, so the manager is not given this screen's
    // context.
    mConnectionManager = BluetoothConnectionManager.getInstance(context.getApplicationContext());
  }

  /**
   * Registers Bluetooth, tick, connection and preference listeners; release removes each of them.
   */
  @Override
  public void refresh() {
    // A repeat call returns here, so no listener is added twice. release does not clear this
    // field, so refresh after release also returns here.
    if (mBluetoothController != null) {
      return;
    }
    mBluetoothController = new BluetoothController(mContext);
    mBluetoothController.addListener(mBluetoothStateListener);

    // Initializes the shared manager, which release stops and closes.
    mConnectionManager.initialize();
    mConnectionManager.addTimerListener(mTimeTickListener);
    mConnectionManager.addStatusListener(mConnectionStateListener);

    getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
  }

  @Override
  public void start() {
    Logger.d("Start");
    checkTurnOnScreen();
  }

  @Override
  public void release() {
    Logger.d("Remove");
    // Before refresh nothing was registered, so there is nothing to remove or release.
    if (mBluetoothController == null) {
      return;
    }
    mBluetoothController.removeListener(mBluetoothStateListener);
    mConnectionManager.removeTimerListener(mTimeTickListener);
    mConnectionManager.removeStatusListener(mConnectionStateListener);

    mConnectionManager.release();

    getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
  }

  @Override
  public boolean isHelpShown() {
    SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(mContext);
    // Defaults to false, so help counts as not shown until HelpPresenter stores true.
    return preference.getBoolean("show_help_view",false);
  }

  @Override
  public void onSettingsResultOk() {
    // Reconnects to the address the manager reports as last connected.
    mConnectionManager.connect(mConnectionManager.getLastConnectedAddress());
  }

  @Override
  public void onPause() {
    // Removes only the tick listener; connection and Bluetooth listeners stay registered while
    // paused.
    mConnectionManager.removeTimerListener(mTimeTickListener);
    mIsPaused = true;
  }

  @Override
  public void onResume() {
    mConnectionManager.addTimerListener(mTimeTickListener);
    mIsPaused = false;
  }

  @Override
  public void onRestart() {
    Logger.d("restarted");
  }

  /**
   * True while a slideshow runs: leaving the app then records its elapsed time.
   */
  @Override
  public boolean shouldHandleKeyPress() {
    return mConnectionManager.isModeActive();
  }

  @Override
  public void handleKeyPress() {
    // Sends the manager's formatted elapsed time as the event's value.
    SamsungAnalyticsLogUtil.sendEventLog("PPT101", "PC1005", mConnectionManager.getFormattedTime());
  }

  /**
   * Runs checkForAlert on each timer tick from the manager.
   */
  private final BluetoothConnectionManager.TimerListener mTimeTickListener = () -> checkForAlert();

  private final BluetoothConnectionManager.ConnectionListener mConnectionStateListener =
      (isConnected, isDisconnectedByUser) -> handleConnectionStateChange(isConnected, isDisconnectedByUser);

  private final BluetoothController.StateListener mBluetoothStateListener = (eventType, state) -> handleBluetoothEvent(eventType, state);

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    // Only the screen setting is watched here. The alert settings are read again on every tick, so
    // they need no listener.
    if ("screen_always_on".equals(key)) {
      checkTurnOnScreen();
    }
  }

  private void checkTurnOnScreen() {
    Logger.d("Screen Always On: " + getScreenAlwaysOnState());
    if (getScreenAlwaysOnState()) {
      mView.keepScreenOn();
    } else {
      mView.allowScreenSleep();
    }
  }

  private SharedPreferences getSharedPreferences() {
    return PreferenceManager.getDefaultSharedPreferences(mContext);
  }

  private boolean getScreenAlwaysOnState() {
    // Defaults to true, so the screen is kept on until the user turns the setting off.
    return getSharedPreferences().getBoolean("screen_always_on", true);
  }

  private boolean getAlertState() {
    return getSharedPreferences().getBoolean("wrap_up_alert_status", false);
  }

  private int getAlertTime() {
    // Stored in minutes, defaulting to 30.
    return getSharedPreferences().getInt("wrap_up_alert_time", 30);
  }

  private void checkForAlert() {
    if (!getAlertState()) {
      return;
    }
    // Converts minutes to seconds: the default 30 becomes 1800. The check is equality, so the
    // alert shows only on a tick whose elapsed count is exactly 1800.
    int alertTime = getAlertTime() * 60;
    if (alertTime != mConnectionManager.getElapsedSeconds()) {
      return;
    }
    mView.showAlert();
  }

  private void handleConnectionStateChange(boolean isConnected, boolean isDisconnectedByUser) {
    Logger.d("handleConnectionStateChange: isDisconnectedByUser " + isDisconnectedByUser);
    if (!isConnected) {
      // A disconnect the user started, or one that happens while paused, skips the notice.
      // goToBaseView still runs for every disconnect.
      if (!isDisconnectedByUser && !mIsPaused) {
        mView.onDisconnected();
      }
      mView.goToBaseView();
    } else {
      // Connection changes may come on a Bluetooth thread; the ready screen is shown on the main
      // thread.
      mMainHandler.post(mView::showReadyFragment);
    }
  }

  private void handleBluetoothEvent(int eventType, boolean state) {
    // Only adapter-state events are handled. A false state asks the view to request enabling
    // Bluetooth, while a true state and other event types do nothing.
    if (eventType == BluetoothController.adapterStateId) {
      if (!state) {
        mView.requestEnableBluetooth();
      }
    }
  }
}
