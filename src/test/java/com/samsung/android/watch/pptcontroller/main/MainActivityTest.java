/*
 * Starts MainActivity with two bonded computers and checks that both names appear on the device
 * list once the main looper has run.
 */
package com.samsung.android.watch.pptcontroller.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import testing.Watch;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheBondedComputersOnTheDeviceList() {
        Watch.prepare("Office PC", "Laptop");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The list is filled by work posted to the main looper, so it is empty until this runs.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> texts = Watch.texts(activity.getWindow().getDecorView());
        assertTrue(texts.contains("Office PC"));
        assertTrue(texts.contains("Laptop"));
    }
}
