/*
 * Writes an alert time in minutes to the default preferences and reads back the label the
 * presenter builds from it. The check pins the boundary at one hour: below it only minutes are
 * shown, and from it hours and minutes are shown.
 */
package com.samsung.android.watch.pptcontroller.main.moreoption.wrapupalert;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WrapUpAlertPresenterTest {

    private static String timeText(int minutes) {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("wrap_up_alert_time", minutes).commit();
        // The presenter reads the value when asked, so the commit above must finish first; the
        // listener does nothing because only the text is checked.
        return new WrapUpAlertPresenter(context, presenter -> { }).getWrapupAlertTimeText();
    }

    @Test
    public void underAnHourShowsMinutesOnly_fromAnHourHoursAndMinutes() {
        assertEquals("59 min", timeText(59));
        // At exactly 60 the hours form takes over and keeps a zero-minute part.
        assertEquals("1 hr 0 min", timeText(60));
    }
}
