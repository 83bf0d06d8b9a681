package com.samsung.android.watch.pptcontroller.main;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.samsung.android.watch.pptcontroller.bluetooth.BluetoothHelper;
import com.samsung.android.watch.pptcontroller.common.util.Logger;
import com.samsung.android.watch.pptcontroller.pptmanager.PresentationManager;

/**
 * Drives the main screen from connection, Bluetooth, timer and preference events. finish must be
 * called to undo what the constructor registers.
 */
public class MainPresenter implements MainContract.Presenter,
                                      SharedPreferences.OnSharedPreferenceChangeListener {

  private static final String MAIN_ACTIVITY =
     "com.samsung.android.watch.pptcontroller.main.MainActivity";

  private final Context mContext;
  private final MainContract.View mView;
  private final PresentationManager mPresentationManager;
  private final BluetoothHelper mBluetoothHelper;

  private boolean mIsPaused;

  /**
   * Registers Bluetooth, tick, connection and preference listeners; finish removes each of them.
   */
  public MainPresenter(Context context, MainContract.View view) {
    this.mContext = context;
    this.mView = view;
    mView.setPresenter(this);
    mBluetoothHelper = new BluetoothHelper(context);
    mBluetoothHelper.addListener(mManagerStatusListener);

    mPresentationManager = PresentationManager.getInstance(context.getApplicationContext());
    // Initializes the shared PresentationManager, which finish stops and deinitializes.
    mPresentationManager.initialize();
    mPresentationManager.addTimeTickListener(mTimeTickListener);
    mPresentationManager.addConnectionStateListener(mConnectionStateListener);

    getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
  }

  @Override
  public void start() {
    Logger.d("Start");
    checkTurnOnScreen();
  }

  @Override
  public void finish() {
    Logger.d("Remove");
    mBluetoothHelper.removeListener(mManagerStatusListener);
    mPresentationManager.removeTimeTickListener(mTimeTickListener);
    mPresentationManager.removeConnectionStateListener(mConnectionStateListener);

    mPresentationManager.stopPresentation();
    mPresentationManager.deinitialize();

    getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
  }

  @Override
  public boolean isValueOfHelpView() {
    SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(mContext);
    return preference.getBoolean("show_help_view",false);
  }

  @Override
  public void reconnect() {
    // Reconnects to whatever address was last connected; no address is chosen here.
    mPresentationManager.connect(mPresentationManager.getLastConnectedAddress());
  }

  @Override
  public void pause() {
    // While paused no ticks arrive, so the wrap-up alert cannot fire.
    mPresentationManager.removeTimeTickListener(mTimeTickListener);
    mIsPaused = true;
  }

  @Override
  public void resume() {
    mPresentationManager.addTimeTickListener(mTimeTickListener);
    mIsPaused = false;
  }

  @Override
  public void restart() {
    Logger.d("restarted");
  }

  private final PresentationManager.TimeTickListener mTimeTickListener = () -> checkForAlert();

  private final PresentationManager.ConnectionStateListener mConnectionStateListener =
      (isConnected, isDisconnectedByUser) -> handleConnectionStateChange(isConnected, isDisconnectedByUser);

  private final BluetoothHelper.Listener mManagerStatusListener = (eventType, state) -> handleBluetoothEvent(eventType, state);

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    // Only the screen-always-on key is acted on; other preference changes are ignored.
    if ("screen_always_on".equals(key)) {
      checkTurnOnScreen();
    }
  }

  private void checkTurnOnScreen() {
    Logger.d("Screen Always On: " + getScreenAlwaysOnState());
    if (getScreenAlwaysOnState()) {
      mView.enableScreenAlwaysOn();
    } else {
      mView.disableScreenAlwaysOn();
    }
  }

  private SharedPreferences getSharedPreferences() {
    return PreferenceManager.getDefaultSharedPreferences(mContext);
  }

  private boolean getScreenAlwaysOnState() {
    // The screen stays on unless the user turned the setting off.
    return getSharedPreferences().getBoolean("screen_always_on", true);
  }

  private boolean getAlertState() {
    return getSharedPreferences().getBoolean("wrap_up_alert_status", false);
  }

  private int getAlertTime() {
    // Alert time is in minutes and defaults to 30.
    return getSharedPreferences().getInt("wrap_up_alert_time", 30);
  }

  private void checkForAlert() {
    if (!getAlertState()) {
      return;
    }
    // Minutes times 60, so the default of 30 gives 1800. The alert fires only on a tick where the
    // elapsed time equals that value exactly, so a skipped value means no alert.
    int alertTime = getAlertTime() * 60;
    if (alertTime != mPresentationManager.getElapsedTime()) {
      return;
    }
    mView.showAlertView();
  }

  private void handleConnectionStateChange(boolean isConnected, boolean isDisconnectedByUser) {
    Logger.d("handleConnectionStateChange: isDisconnectedByUser " + isDisconnectedByUser);
    if (!isConnected) {
      // The popup appears only for drops not caused by the user and not while paused, but any
      // disconnect still returns to the base view.
      if (!isDisconnectedByUser && !mIsPaused) {
        mView.showDisconnectPopup();
      }
      mView.goToBaseView();
    }
  }

  private void handleBluetoothEvent(int eventType, boolean state) {
    if (eventType == BluetoothHelper.EVENT_TYPE_ENABLE_STATE_CHANGED) {
      // Only a switch to disabled reacts, by asking the view to turn Bluetooth back on.
      if (!state) {
        mView.turnOnBluetooth();
      }
    }
  }
}
