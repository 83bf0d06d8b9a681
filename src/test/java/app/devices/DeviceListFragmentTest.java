/*
 * Robolectric tests of the device list on the main screen, driven like a user. A fake watch with
 * bonded computers is prepared, the main looper is advanced by chosen durations, and views are
 * tapped by their text. The tests check connecting to a picked computer, the error screen and
 * retry after a host that never answers, how the last connected computer is listed, and that a
 * second connect replaces the first one's timeout.
 */
package app.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.samsung.android.watch.pptcontroller.R;
import com.samsung.android.watch.pptcontroller.main.MainActivity;
import com.samsung.android.watch.pptcontroller.main.connectionprogress.ConnectionProgressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import app.bluetooth.BluetoothConnectionManager;
import app.controller.ReadyFragment;
import melbebex.ConnectionErrorFragment;
import testing.Watch;

@RunWith(RobolectricTestRunner.class)
public class DeviceListFragmentTest {

    @Test
    public void pickingABondedComputerConnectsAndShowsTheReadyScreen() {
        Watch.prepare("Office PC", "Laptop");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A zero duration still runs every task already due, so the list is filled before the tap.
        idle(Duration.ZERO);

        tap(activity, "Office PC");

        BluetoothDevice office = Watch.computers.get(0);
        assertTrue(screen(activity) instanceof ReadyFragment);
        assertEquals(office, BluetoothConnectionManager.instance.controller.getConnectedDevice());
        // The chosen address is saved, and the third test shows that a saved address puts that
        // computer under Last connected on the next launch.
        assertEquals(office.getAddress(), PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("last_connected_device_address", ""));
    }

    // HidController drops a request older than 5 s before asking again; instrumenting its package
    // makes its clock follow the test's.
    @Test
    @Config(instrumentedPackages = "app.bluetooth2")
    public void aSilentHostLeadsToTheErrorScreenAndRetryConnects() {
        Watch.prepare("Office PC").setAnswering(false);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        idle(Duration.ZERO);

        tap(activity, "Office PC");
        // 5100 ms lets the pending request pass its limit, so the connect gives up and the error
        // screen replaces the list.
        idle(Duration.ofMillis(5100));
        assertTrue(screen(activity) instanceof ConnectionErrorFragment);

        idle(Duration.ofSeconds(6)); // the user reads the message
        Watch.host.setAnswering(true);
        tap(activity, "Retry");
        // Retry starts ConnectionProgressActivity for a result instead of connecting in place.
        Intent retry = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ConnectionProgressActivity.class.getName(), retry.getComponent().getClassName());
        // The main screen is paused and stopped while the progress screen runs, then restarted and
        // resumed below, following the order a real activity switch takes.
        main.pause().stop();
        ActivityController<ConnectionProgressActivity> progress =
                Robolectric.buildActivity(ConnectionProgressActivity.class, retry).setup();
        // With the host now answering, the progress screen finishes on its own during setup.
        assertTrue(progress.get().isFinishing());
        progress.pause().stop().destroy();
        main.restart().resume();
        idle(Duration.ZERO);

        assertTrue(screen(activity) instanceof ReadyFragment);
        assertEquals(Watch.computers.get(0), BluetoothConnectionManager.instance.controller.getConnectedDevice());
    }

    @Test
    public void theLastConnectedComputerShowsUnderItsSubtitleAndNotInTheList() {
        Watch.prepare("Office PC", "Laptop").setAnswering(false);
        // commit() writes synchronously, before MainActivity is built and reads the value.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("last_connected_device_address", Watch.computers.get(0).getAddress()).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(Duration.ZERO);

        List<String> texts = Watch.texts(activity.getWindow().getDecorView());
        // The first four texts are the Last connected subtitle, the saved computer, the Select
        // device subtitle and the entry after it.
        assertEquals(List.of("Last connected", "Office PC", "Select device", "My computer"), texts.subList(0, 4));
        DeviceListFragment list = (DeviceListFragment) screen(activity);
        // The saved computer is left out of preferenceDevices, so only the other computer's
        // address remains.
        assertEquals(List.of(Watch.computers.get(1).getAddress()), List.copyOf(list.preferenceDevices.values()));
    }

    @Test
    public void aRepeatedConnectCancelsTheEarlierTimeout() {
        Watch.prepare("Office PC", "Laptop").setAnswering(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(Duration.ZERO);

        tap(activity, "Office PC");
        idle(Duration.ofSeconds(3));
        tap(activity, "Laptop");
        idle(Duration.ofSeconds(3));
        // Trace: Office PC at 0 s and Laptop at 3 s; by 6 s the first request's timeout would
        // already have fired, yet the list is still shown.
        assertTrue(screen(activity) instanceof DeviceListFragment);

        idle(Duration.ofSeconds(3));
        long errorScreens = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ConnectionErrorFragment).count();
        // At 9 s only Laptop's timeout, due at 8 s, has fired, so exactly one error screen exists.
        assertEquals(1, errorScreens);
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static Fragment screen(MainActivity activity) {
        // The fragment in R.id.view_fragment counts as the current screen.
        return activity.getSupportFragmentManager().findFragmentById(R.id.view_fragment);
    }

    /** Clicks the clickable view that holds the given text, as a finger on it would. */
    private static void tap(MainActivity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        // Climbs from the matched text to its nearest clickable ancestor, because a row's label is
        // not itself clickable; a text that is not found throws a NullPointerException here.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(Duration.ZERO);
    }

    /**
     * Depth first, taking the first match in child order; returns null if no TextView holds
     * exactly that text.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
