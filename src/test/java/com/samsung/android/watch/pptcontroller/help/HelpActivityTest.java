/*
 * Drives the first-start guide and the help on the device list through clicks, key events and
 * synthesized swipes on the real views. The first MainActivity start must launch HelpActivity,
 * whose two-page pager has one indicator dot per page. OK on the last page, or cancel on the
 * first, closes the guide and logs an analytics event, which is read back from the last log entry.
 * A second MainActivity start must not launch the guide again. The device list's own help panel
 * must close on the back key or on a swipe without finishing the activity. Each helper lets the
 * main looper run a second afterwards, so animations and posted work finish before the next
 * assertion.
 */
package com.samsung.android.watch.pptcontroller.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.indicator.widget.SeslwIndicator;

import com.samsung.android.watch.pptcontroller.R;
import com.samsung.android.watch.pptcontroller.main.MainActivity;
import com.samsung.context.sdk.samsunganalytics.SamsungAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import testing.Watch;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void firstStartShowsTheGuideOnceAndTheDeviceListHelpGoesBack() {
        // One bonded computer named "Office PC", so that the list shown after help closes has a
        // known entry.
        Watch.prepare("Office PC");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();

        // The guide is only started as an Intent; a second controller is built from that Intent to
        // run HelpActivity.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), next.getComponent().getClassName());
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, next).setup().get();
        settle();
        SeslwIndicator indicator = help.binding.indicator;
        // Two dots for the two guide pages, with the first one selected on open.
        assertEquals(2, indicator.dots.size());
        assertSelected(indicator, 0);

        // Swiping from 90% to 10% of the width moves the pager forward one page, to index 1.
        swipe(help.binding.helpViewpager, 0.9f, 0.1f);
        assertEquals(1, help.binding.helpViewpager.getCurrentItem());
        assertSelected(indicator, 1);

        help.findViewById(R.id.ok_button).performClick();
        assertTrue(help.isFinishing());
        // The event code is compared as it stands; it must be the last log entry written.
        assertEquals("PC7003", lastEvent());

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // Null means no guide on the second start, so the first-run state was recorded when OK was
        // tapped.
        assertNull(shadowOf(again).getNextStartedActivity());

        // Help on the device list; the back key, then a swipe, return to the list.
        View root = again.getWindow().getDecorView();
        String helpText = again.getString(R.string.help_pairing_text);
        click(root, "Help");
        assertTrue(Watch.texts(root).contains(helpText));
        // A full back press is a DOWN and an UP; the panel must close on the pair and not leave
        // the activity.
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
        assertFalse(Watch.texts(root).contains(helpText));

        click(root, "Help");
        assertTrue(Watch.texts(root).contains(helpText));
        // Swiping to the right, from 10% to 90% of the width, dismisses the panel and shows the
        // list again.
        swipe(root.findViewById(R.id.swipe_root), 0.1f, 0.9f);
        List<String> texts = Watch.texts(root);
        assertFalse(texts.contains(helpText));
        assertTrue(texts.contains("Office PC"));
        // Neither way of closing help may finish MainActivity.
        assertFalse(again.isFinishing());
    }

    @Test
    public void cancelOnTheFirstPageClosesHelp() {
        // Started without the guide Intent, it opens on page 0, where the left button is cancel.
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        settle();
        help.findViewById(R.id.cancel_button).performClick();
        assertTrue(help.isFinishing());
        assertEquals("PC7002", lastEvent());
    }

    private static String lastEvent() {
        // Reads the analytics singleton's logs list; this throws if nothing was logged, so each
        // caller must log first.
        List<Map<String, String>> logs = SamsungAnalytics.getInstance().logs;
        return logs.get(logs.size() - 1).get("event");
    }

    private static void assertSelected(SeslwIndicator indicator, int selected) {
        for (int i = 0; i < indicator.dots.size(); i++) {
            View dot = indicator.dots.get(i).getImageView();
            // The selected dot is at full scale and opacity; every other dot must be at scale 0.65
            // and alpha 0.5, within 0.01.
            assertEquals(i == selected ? 1f : 0.65f, dot.getScaleX(), 0.01f);
            assertEquals(i == selected ? 1f : 0.5f, dot.getAlpha(), 0.01f);
        }
    }

    /** A finger drawn across the middle of the view, from one fraction of its width to another. */
    private static void swipe(View view, float from, float to) {
        // All events share one down time, so the view sees a single gesture that starts here.
        long start = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, view.getWidth() * from, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten evenly spaced moves: with from 0.9 and to 0.1, step i lands at (0.9 - 0.08 i) of
            // the width, ending at 0.1.
            float x = view.getWidth() * (from + (to - from) * i / 10f);
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // UP comes 10 ms after the last move at 100 ms, at the target point.
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP, view.getWidth() * to, y, 0));
        settle();
    }

    /** Taps the list item that shows the text. */
    private static boolean click(View view, String text) {
        // Matches on the exact whole text; contentEquals also accepts a styled CharSequence.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View item = view;
            // Climbs from the TextView to the nearest clickable ancestor, since a list row, not
            // its label, takes the click; a label with no clickable ancestor reaches the root and
            // throws.
            while (!item.isClickable()) {
                item = (View) item.getParent();
            }
            item.performClick();
            settle();
            return true;
        }
        // Depth-first over the children; the first match in drawing order wins, and false means
        // nothing was clicked.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static void settle() {
        // idleFor advances the clock by one second while running tasks due in that time, which
        // covers delayed and animated work that a plain idle would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
