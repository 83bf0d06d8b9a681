/*
 * Opens the touchpad from the ready screen with a computer connected and checks the mouse reports
 * the HID host receives for synthesized touches. A drag sends one relative move per MOVE event and
 * no click. A touch whose movement stays under the touch slop sends a button-down then button-up
 * report when the finger lifts. Back returns to the ready screen. touch keeps the down time of the
 * gesture in a field so every event after DOWN belongs to the same gesture.
 */
package touchpad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.fragment.app.Fragment;

import com.samsung.android.watch.pptcontroller.R;
import com.samsung.android.watch.pptcontroller.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.bluetooth.BluetoothConnectionManager;
import app.controller.ReadyFragment;
import hidhost.ShadowBluetoothHidDevice;
import testing.Watch;

@RunWith(RobolectricTestRunner.class)
public class TouchpadFragmentTest {
    // Mouse reports [buttons, dx, dy].
    private static final byte[] BUTTON_DOWN = {1, 0, 0};
    /**
     * No buttons and no movement: the release that follows a press.
     */
    private static final byte[] BUTTON_UP = {0, 0, 0};

    /**
     * The host shadow from prepare, which holds the reports sent to the computer.
     */
    private ShadowBluetoothHidDevice host;
    private MainActivity activity;
    /**
     * Set on each DOWN and reused for the following events, so Android sees them as one gesture.
     */
    private long downTime;

    @Before
    public void openTheTouchpadFromTheReadyScreenWithAConnectedComputer() {
        host = Watch.prepare("Office PC");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Connects directly through the manager; the touchpad button only shows on the ready
        // screen once this completes.
        BluetoothConnectionManager.getInstance(activity).connect(Watch.computers.get(0).getAddress());
        idle();
        activity.findViewById(R.id.touch_pad).performClick();
        idle();
        // The touchpad must replace the ready screen in the activity's fragment container.
        assertTrue(top() instanceof TouchpadFragment);
    }

    @Test
    public void dragMovesTheMouseTapClicksAndBackLeaves() {
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        // Each MOVE is reported relative to the previous point: 110-100 and 105-100 give [0, 10,
        // 5].
        touch(MotionEvent.ACTION_MOVE, 110, 105);
        // Then 140-110 = 30 and 90-105 = -15, with y growing downward; the drag gives no click on
        // UP.
        touch(MotionEvent.ACTION_MOVE, 140, 90);
        touch(MotionEvent.ACTION_UP, 140, 90);
        assertArrayEquals(new Object[]{new byte[]{0, 10, 5}, new byte[]{0, 30, -15}}, host.reports(2).toArray());

        host.reports.clear();
        touch(MotionEvent.ACTION_DOWN, 150, 150);
        // DOWN and UP at one point send a press and a release, in that order.
        touch(MotionEvent.ACTION_UP, 150, 150);
        assertArrayEquals(new Object[]{BUTTON_DOWN, BUTTON_UP}, host.reports(2).toArray());

        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(top() instanceof ReadyFragment);
    }

    @Test
    public void touchThatStaysWithinTheSlopStillClicks() {
        int slop = ViewConfiguration.get(activity).getScaledTouchSlop();
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        // One pixel short of the slop: the move is still reported, as [0, slop-1, 0].
        touch(MotionEvent.ACTION_MOVE, 100 + slop - 1, 100);
        touch(MotionEvent.ACTION_UP, 100 + slop - 1, 100);
        // Because the finger stayed under the slop, lifting it still sends the click after the
        // move.
        assertArrayEquals(new Object[]{new byte[]{0, (byte) (slop - 1), 0}, BUTTON_DOWN, BUTTON_UP},
                host.reports(2).toArray());

        host.reports.clear();
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        // Exactly the slop, upward: the move is reported as [0, 0, -slop] and the touch no longer
        // counts as a tap, so no click follows.
        touch(MotionEvent.ACTION_MOVE, 100, 100 - slop);
        touch(MotionEvent.ACTION_UP, 100, 100 - slop);
        assertArrayEquals(new Object[]{new byte[]{0, 0, (byte) -slop}}, host.reports(2).toArray());
    }

    private Fragment top() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.view_fragment);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = now;
        }
        // Dispatched through the activity so the event takes the normal path down the view tree to
        // the touchpad.
        activity.dispatchTouchEvent(MotionEvent.obtain(downTime, now, action, x, y, 0));
        // Runs the main looper after each event, so reports sent as posted work are captured in
        // order.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
