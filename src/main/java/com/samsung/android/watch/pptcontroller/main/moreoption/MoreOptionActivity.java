/*
 * Keeps the window's keep-screen-on flag in line with the "screen_always_on" shared preference
 * while the more-options fragment is shown. onCreate registers this activity as a preference
 * listener, applies the current value and shows MoreOptionMainFragment. Each later change to that
 * key reapplies the flag, until onDestroy unregisters the listener.
 */
package com.samsung.android.watch.pptcontroller.main.moreoption;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import com.samsung.android.watch.pptcontroller.R;


import com.samsung.android.watch.pptcontroller.common.util.FragmentUtils;
import com.samsung.android.watch.pptcontroller.common.util.Logger;

public class MoreOptionActivity extends FragmentActivity
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Sets or clears the flag from the stored value, so calling it again with no change leaves the
     * window as it is.
     */
    public final void applyScreenAlwaysOn() {
        boolean screenAlwaysOn = isScreenAlwaysOn();
        Window window = getWindow();

        if (screenAlwaysOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public final boolean isScreenAlwaysOn() {
        // A missing key counts as true, so the screen stays on until the user turns the option
        // off.
        return getPreferences().getBoolean("screen_always_on", true);
    }

    public final SharedPreferences getPreferences() {
        // Uses the application's default preferences rather than a file private to this activity.
        // A value written under this key from elsewhere in the app therefore also reaches the
        // listener.
        return PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.more_option_activity);
        // Registered before the fragment is shown, and the current value is applied at once.
        getPreferences().registerOnSharedPreferenceChangeListener(this);
        applyScreenAlwaysOn();

        FragmentUtils.replaceFragment(getSupportFragmentManager(), new MoreOptionMainFragment());
    }

    @Override
    public void onDestroy() {
        // Unregistered before super, so no later change can reach this destroyed activity's
        // window.
        getPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences,
            final String key) {
        // Changes to any other key in the same preferences are ignored.
        if (key.equals("screen_always_on")) {
            Logger.d("ScreenAlwaysOn state changed.");
            applyScreenAlwaysOn();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

    }
}
