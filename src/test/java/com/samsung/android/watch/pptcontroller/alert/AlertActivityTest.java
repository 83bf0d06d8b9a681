/*
 * Robolectric test of the wrap-up alert from start to dismissal. It sets the alert to 1 minute,
 * connects to a prepared computer, starts the session from the ready screen and lets 60 s pass on
 * the main looper. It then finds the alert start among the main screen's started activities, runs
 * AlertActivity from that intent and checks its texts, vibration and arc animation. A drag from
 * the circle's centre upward by one circle height dismisses the alert and logs an analytics event.
 * After the alert is destroyed, the main screen resumes with the session still active.
 */
package com.samsung.android.watch.pptcontroller.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import androidx.preference.PreferenceManager;

import com.samsung.android.watch.pptcontroller.R;
import com.samsung.android.watch.pptcontroller.alert.circle.SweepView;
import com.samsung.android.watch.pptcontroller.main.MainActivity;
import com.samsung.context.sdk.samsunganalytics.SamsungAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import app.bluetooth.BluetoothConnectionManager;
import testing.Watch;

@RunWith(RobolectricTestRunner.class)
public class AlertActivityTest {

    @Test
    public void atTheAlertTimeTheAlertShowsVibratesAndADragAcrossTheCircleDismissesIt() {
        Watch.prepare("Office PC");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("wrap_up_alert_status", true).putInt("wrap_up_alert_time", 1).commit();
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        BluetoothConnectionManager manager = BluetoothConnectionManager.getInstance(main);
        manager.connect(Watch.computers.get(0).getAddress());
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the ready image starts the session and its timer.
        main.findViewById(R.id.ready_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        Intent intent = nextAlert(main);
        assertNotNull(intent);
        // The main screen is paused and stopped, as it would be while the alert is in front.
        mainController.pause().stop();
        ActivityController<AlertActivity> alertController = Robolectric.buildActivity(AlertActivity.class, intent).setup();
        AlertActivity alert = alertController.get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = alert.getWindow().getDecorView();
        List<String> texts = Watch.texts(root);
        // The count and the min_small unit are shown as one text, here "1" followed by that
        // string.
        assertTrue(texts.contains("1" + alert.getString(R.string.min_small)));
        assertTrue(texts.contains(alert.getString(R.string.time_to_wrap_it_up)));
        Vibrator vibrator = alert.getSystemService(Vibrator.class);
        assertTrue(shadowOf(vibrator).isVibrating());
        SweepView sweep = root.findViewById(R.id.sweep_view);
        // The arcs grow through the sweep's first animator.
        ((ValueAnimator) sweep.animatorSet.getChildAnimations().get(0)).setCurrentPlayTime(500);
        assertTrue(sweep.endAngle > 0);

        View circle = root.findViewById(R.id.circle_dismiss_view);
        int[] at = new int[2];
        circle.getLocationInWindow(at);
        // The centre of the circle in window coordinates, since the events are dispatched through
        // the activity's window.
        float x = at[0] + circle.getWidth() / 2f;
        float y = at[1] + circle.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        alert.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A move one full circle height upward from the down point, with no ACTION_UP, is enough
        // to finish the activity.
        alert.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y - circle.getHeight(), 0));
        assertTrue(alert.isFinishing());
        List<Map<String, String>> logs = SamsungAnalytics.getInstance().logs;
        // The last logged event must be PC5001.
        assertEquals("PC5001", logs.get(logs.size() - 1).get("event"));

        alertController.pause().stop().destroy();
        // Destroying the alert stops the vibration.
        assertFalse(shadowOf(vibrator).isVibrating());
        mainController.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The slideshow screen is back and the slideshow goes on.
        assertTrue(Watch.texts(main.getWindow().getDecorView()).contains(main.getString(R.string.ongoing_next_button)));
        assertTrue(manager.isModeActive());
    }

    /** The next start of the alert screen, skipping other screens the main screen started. */
    static Intent nextAlert(MainActivity main) {
        Intent intent;
        // Each call consumes one started intent, so skipped intents are gone for later calls; null
        // ends the loop once none are left.
        while ((intent = shadowOf(main).getNextStartedActivity()) != null) {
            if (AlertActivity.class.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }
}
