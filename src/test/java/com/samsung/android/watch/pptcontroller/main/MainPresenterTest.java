/*
 * Checks when the main screen opens the wrap-up alert during a slideshow. The preferences set the
 * alert on or off with a time of 1 minute; a computer is connected and a session started, and time
 * is then advanced on the main looper. After each step the test counts the AlertActivity starts
 * that were queued. Exactly one alert must come at 60 seconds and none after it, none if the
 * screen is paused across that second, and none when the alert is off.
 */
package com.samsung.android.watch.pptcontroller.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import com.samsung.android.watch.pptcontroller.alert.AlertActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.bluetooth.BluetoothConnectionManager;
import testing.Watch;

/** The wrap-up alert's rule: only on the exact second of the alert time, only while shown, only when on. */
@RunWith(RobolectricTestRunner.class)
public class MainPresenterTest {

    /**
     * Kept so tests can pause and resume the same activity and read the Intents it started.
     */
    private ActivityController<MainActivity> controller;

    private void startSlideshow(boolean alertOn) {
        Watch.prepare("Office PC");
        // commit rather than apply, so the values are written before the activity reads them
        // during setup.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("wrap_up_alert_status", alertOn).putInt("wrap_up_alert_time", 1).commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        BluetoothConnectionManager manager = BluetoothConnectionManager.getInstance(controller.get());
        manager.connect(Watch.computers.get(0).getAddress());
        // Lets the connection complete before the session starts, so the session's clock starts at
        // this point.
        shadowOf(Looper.getMainLooper()).idle();
        manager.startSession();
    }

    private int alertsAfter(int seconds) {
        // idleFor advances the clock, so calls add up: 59 then 1 is a total of 60 seconds since
        // the session start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        int alerts = 0;
        Intent intent;
        // Drains every queued start, so each call counts only what was started since the previous
        // one.
        while ((intent = shadowOf(controller.get()).getNextStartedActivity()) != null) {
            if (AlertActivity.class.getName().equals(intent.getComponent().getClassName())) {
                alerts++;
            }
        }
        return alerts;
    }

    @Test
    public void theAlertOpensOnlyOnTheExactSecond() {
        startSlideshow(true);

        assertEquals(0, alertsAfter(59));
        // The 60th second, which is the 1-minute alert time; it must give exactly one alert, and
        // the next 60 seconds none.
        assertEquals(1, alertsAfter(1));
        assertEquals(0, alertsAfter(60));
    }

    @Test
    public void noAlertWhileTheMainScreenIsPausedAcrossTheAlertTime() {
        startSlideshow(true);

        assertEquals(0, alertsAfter(30));
        controller.pause();
        // From 30 to 61 seconds while paused, which crosses 60; resuming afterwards must not send
        // the missed alert late.
        assertEquals(0, alertsAfter(31));
        controller.resume();
        assertEquals(0, alertsAfter(30));
    }

    @Test
    public void noAlertWhenTheAlertIsOff() {
        startSlideshow(false);

        // Off, so a full minute passes with no alert.
        assertEquals(0, alertsAfter(60));
    }
}
