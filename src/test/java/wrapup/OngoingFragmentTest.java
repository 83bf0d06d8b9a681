/*
 * Drives the slideshow screen end to end under Robolectric against the HID host shadow. Each test
 * starts on the ready screen with a computer connected. It then taps, presses, opens the drawer or
 * turns the bezel, and checks the keyboard reports the host received and which fragment is shown.
 * Robolectric's main looper runs queued work only when the test idles it, so every input is
 * followed by an idle before callbacks and posted events take effect. idleFor also moves the clock
 * forward, which drives the elapsed-time counter and the inactivity timeout.
 */
package wrapup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.wear.widget.drawer.WearableDrawerView;

import com.samsung.android.watch.pptcontroller.R;
import com.samsung.android.watch.pptcontroller.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.bluetooth.BluetoothConnectionManager;
import app.controller.ReadyFragment;
import hidhost.ShadowBluetoothHidDevice;
import testing.Watch;

@RunWith(RobolectricTestRunner.class)
public class OngoingFragmentTest {
    // Keyboard reports [modifiers, 0, key]: shift+F5, right, left, escape; each is followed by a release.
    private static final byte[] START = {2, 0, 62};
    private static final byte[] NEXT = {0, 0, 79};
    private static final byte[] PREVIOUS = {0, 0, 80};
    private static final byte[] STOP = {0, 0, 41};

    /**
     * The host shadow returned by Watch.prepare; assertKeys reads the reports that the app sent
     * from its report list.
     */
    private ShadowBluetoothHidDevice host;
    private MainActivity activity;

    @Before
    public void startOnTheReadyScreenWithAConnectedComputer() {
        // Runs before the activity is built, so the host and its computer already exist when
        // MainActivity sets up.
        host = Watch.prepare("Office PC");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets posted start-up work run, such as a profile proxy that connects on a later turn of
        // the main looper, before asking to connect.
        idle();
        BluetoothConnectionManager.getInstance(activity).connect(Watch.computers.get(0).getAddress());
        // Delivers the connection callbacks posted by the connect request; only after they run is
        // the ready screen expected.
        idle();
        assertTrue(screen() instanceof ReadyFragment);
    }

    @Test
    public void slideshowSendsItsKeysInOrderAndStopReturnsToReady() {
        // Tapping the ready image sends START and shows the ongoing screen; three seconds of
        // looper time then make the counter read 00:00:03.
        activity.findViewById(R.id.ready_image).performClick();
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:00:03", ((TextView) activity.findViewById(R.id.ongoing_count)).getText().toString());

        View next = activity.findViewById(R.id.next_button);
        // Each press goes through real touch dispatch, so three presses add three NEXT reports.
        press(next);
        press(next);
        press(next);
        // The peek icon opens the action drawer; the test then checks that the drawer is open and
        // that the app's last broadcast carries the quick-panel action.
        activity.findViewById(androidx.wear.R.id.ws_drawer_view_peek_icon).performClick();
        frames();
        assertTrue(((WearableDrawerView) activity.findViewById(R.id.action_drawer)).isOpened());
        assertEquals("com.google.android.apps.wearable.systemui.DISABLE_EXPAND_QUICK_PANEL", lastBroadcast().getAction());
        // With the drawer open, the previous button still sends PREVIOUS; bezel -1 then 1 add NEXT
        // then PREVIOUS, so a negative scroll means next.
        press(activity.findViewById(R.id.prev_button));
        screen().getView().dispatchGenericMotionEvent(bezel(-1f));
        screen().getView().dispatchGenericMotionEvent(bezel(1f));
        activity.findViewById(R.id.stop_button).performClick();
        idle();

        // Trace: START, three presses of next, PREVIOUS from the button, NEXT and PREVIOUS from
        // the bezel, then STOP from the stop button.
        assertKeys(START, NEXT, NEXT, NEXT, PREVIOUS, NEXT, PREVIOUS, STOP);
        assertTrue(screen() instanceof ReadyFragment);
    }

    @Test
    public void moreThanTwoHoursAfterTheLastInputTheSlideshowStops() {
        activity.findViewById(R.id.ready_image).performClick();
        idle();
        // The press comes 100 s after the start, so the inactivity timeout can be told apart from
        // time since the start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100));
        press(activity.findViewById(R.id.next_button));

        // At 7300 s from the start, exactly two hours after the press, the screen is still
        // ongoing; one more second crosses the limit. The timeout therefore counts from the last
        // input, not from the start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2 * 60 * 60));
        assertTrue(screen() instanceof OngoingFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertKeys(START, NEXT, STOP);
        assertTrue(screen() instanceof ReadyFragment);
    }

    @Test
    public void bezelClockwiseGoesNextAnticlockwisePreviousWhateverTheTurn() {
        activity.findViewById(R.id.ready_image).performClick();
        idle();
        View screen = screen().getView();
        // A small turn of -0.25 still gives one NEXT, and 3 gives a single PREVIOUS, not three:
        // only the sign counts.
        screen.dispatchGenericMotionEvent(bezel(-0.25f));
        screen.dispatchGenericMotionEvent(bezel(3f));
        // A hover-move event with the same scroll value must send nothing; only ACTION_SCROLL
        // counts as a bezel turn.
        MotionEvent hover = bezel(1f);
        hover.setAction(MotionEvent.ACTION_HOVER_MOVE);
        screen.dispatchGenericMotionEvent(hover);

        assertKeys(START, NEXT, PREVIOUS);
    }

    /**
     * Each expected key is followed by an all-zero release report, so assertKeys(START) expects
     * [{2,0,62},{0,0,0}]. Only reports with id 1 are compared. JUnit's assertArrayEquals recurses
     * into the inner byte arrays, so their contents are compared, not their identity.
     */
    private void assertKeys(byte[]... keys) {
        List<byte[]> expected = new ArrayList<>();
        for (byte[] key : keys) {
            expected.add(key);
            expected.add(new byte[]{0, 0, 0});
        }
        assertArrayEquals(expected.toArray(), host.reports(1).toArray());
    }

    private Fragment screen() {
        // The fragment currently held by the view_fragment container, which is how the tests tell
        // which screen is showing.
        return activity.getSupportFragmentManager().findFragmentById(R.id.view_fragment);
    }

    private Intent lastBroadcast() {
        // Throws IndexOutOfBoundsException if the app has sent no broadcast yet.
        List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
        return sent.get(sent.size() - 1);
    }

    /** Draws the screen for a second, as the display does; the drawer slides while frames are drawn. */
    private void frames() {
        View decor = activity.getWindow().getDecorView();
        // Draws into an off-screen bitmap the size of the window; 60 steps of 16 ms cover 960 ms
        // of looper time, drawing once per step.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(canvas);
        }
    }

    private static void press(View button) {
        // Both events share the same down time; the up comes 50 ms later, at (5, 5) inside the
        // view, as a short tap through dispatchTouchEvent.
        long time = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
    }

    /**
     * Builds a one-pointer ACTION_SCROLL event whose scroll axis carries the turn and whose source
     * is the rotary encoder. The remaining arguments are zero meta state and button state,
     * precision 1, device 0, no edge flags and no flags.
     */
    private static MotionEvent bezel(float scroll) {
        MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        coords.setAxisValue(MotionEvent.AXIS_SCROLL, scroll);
        long time = SystemClock.uptimeMillis();
        return MotionEvent.obtain(time, time, MotionEvent.ACTION_SCROLL, 1,
                new MotionEvent.PointerProperties[]{properties}, new MotionEvent.PointerCoords[]{coords},
                0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_ROTARY_ENCODER, 0);
    }

    private static void idle() {
        // Runs every main-looper task that is due now without moving the clock; the tests call
        // idleFor to let time pass.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
