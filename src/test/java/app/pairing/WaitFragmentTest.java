/*
 * Robolectric tests of the screen that waits for a computer to pair while the watch is
 * discoverable. Each test opens the ready-to-connect screen with one bonded computer and the
 * adapter named Wrist, taps Connect, then advances the main looper in whole seconds. It checks the
 * countdown text, the progress arc, the accessibility description and the ways back: Cancel,
 * discoverability ending, and the end of the countdown. One test overrides a system property so
 * that Connect goes through the system discoverable request instead.
 */
package app.pairing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.samsung.android.watch.pptcontroller.R;
import com.samsung.android.watch.pptcontroller.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowSystemProperties;

import java.time.Duration;

import testing.Watch;

@RunWith(RobolectricTestRunner.class)
public class WaitFragmentTest {
    /**
     * Set by openReadyToConnect(); JUnit makes a fresh test instance for each test.
     */
    private MainActivity activity;

    @After
    public void resetOneUiVersion() {
        // Without this reset, the property override in one test would leak into the next.
        ShadowSystemProperties.reset();
    }

    @Test
    public void connectCountsDownAndCancelOrScanModeOffGoesBack() {
        openReadyToConnect();
        tap("Connect");
        WaitFragment wait = (WaitFragment) top();
        // The starting count is read rather than assumed, so the checks hold whatever it starts
        // at.
        int first = secondsShown(wait);
        idleFor(3);
        assertTrue(texts().contains("Wrist"));
        // Three idle seconds take three ticks off the shown count.
        assertEquals(first - 3, secondsShown(wait));

        tap("Cancel");
        assertTrue(top() instanceof ConnectFragment);
        // The wait screen's Cancel is gone, and find only matches views that are shown.
        assertFalse(texts().contains("Cancel"));
        // The countdown of the screen that left stops.
        idleFor(2);
        assertEquals(first - 3, secondsShown(wait));

        tap("Connect");
        assertTrue(top() instanceof WaitFragment);
        // A scan mode of only connectable means the watch is no longer discoverable, which sends
        // the screen back.
        activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_SCAN_MODE, BluetoothAdapter.SCAN_MODE_CONNECTABLE));
        idleFor(0);
        assertTrue(top() instanceof ConnectFragment);
    }

    @Test
    public void systemRequestAnsweredWith300ShowsTheWaitingScreen() {
        ShadowSystemProperties.override("ro.build.version.oneui", "40500");
        openReadyToConnect();
        tap("Connect");
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE, request.intent.getAction());
        // The ready screen stays in front until the result of this request arrives.
        assertEquals(3, request.requestCode);
        assertTrue(top() instanceof ConnectFragment);

        // For the discoverable request the result code is the granted duration in seconds; 300
        // counts as acceptance here.
        shadowOf(activity).receiveResult(request.intent, 300, null);
        idleFor(0);
        assertTrue(top() instanceof WaitFragment);
        assertTrue(texts().contains("Wrist"));
    }

    @Test
    public void countdownShowsMinutesSecondsAndScalesTheArcUntilTheLastTicks() {
        openReadyToConnect();
        tap("Connect");
        WaitFragment wait = (WaitFragment) top();
        // Tick 150: two and a half minutes left; the arc is at 150 / 300 * 287.
        idleFor(149);
        assertEquals("02:30", timeShown(wait));
        // 150 / 300 * 287 is 143.5, which the bar holds as 143.
        assertEquals(143, wait.binding.progressBar.getProgress());
        wait.binding.waitingCount.sendAccessibilityEvent(32768/* TYPE_VIEW_ACCESSIBILITY_FOCUSED */);
        assertEquals("2 min 30 sec left", wait.binding.waitingCount.getContentDescription().toString());

        // Tick 298 is still scaled (285); tick 299 sets the tick count itself.
        idleFor(148);
        assertEquals("00:02", timeShown(wait));
        // Tick 298: 298 / 300 * 287 is about 285.1, held as 285.
        assertEquals(285, wait.binding.progressBar.getProgress());
        idleFor(1);
        assertEquals(299, wait.binding.progressBar.getProgress());

        // The end of the countdown goes back to the ready-to-connect screen.
        idleFor(2);
        // Two more seconds run past the last tick.
        assertTrue(top() instanceof ConnectFragment);
    }

    private void openReadyToConnect() {
        Watch.prepare("Office PC");
        // The wait screen shows the adapter name, so texts() can look for Wrist.
        BluetoothAdapter.getDefaultAdapter().setName("Wrist");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleFor(0);
        tap(activity.getString(R.string.computer));
    }

    private static String timeShown(WaitFragment wait) {
        return wait.binding.waitingCountHour.getText() + ":" + wait.binding.waitingCountMinute.getText();
    }

    private int secondsShown(WaitFragment wait) {
        // waitingCountHour times 60 plus waitingCountMinute, so "02:30" gives 150.
        return Integer.parseInt(wait.binding.waitingCountHour.getText().toString()) * 60
                + Integer.parseInt(wait.binding.waitingCountMinute.getText().toString());
    }

    private Fragment top() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.view_fragment);
    }

    private java.util.List<String> texts() {
        return Watch.texts(activity.getWindow().getDecorView());
    }

    private void tap(String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        // Climbs to the nearest clickable ancestor, as a label itself is not clickable.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idleFor(0);
    }

    /** The last shown TextView with this text: the one on the top screen. */
    private static View find(View view, String text) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // isShown() in the check below skips views hidden on screens left behind, so the top
            // screen's copy of a repeated text wins.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())
                ? view : null;
    }

    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
