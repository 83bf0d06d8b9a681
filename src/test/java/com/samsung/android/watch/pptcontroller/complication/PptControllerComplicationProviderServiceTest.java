/*
 * Builds the complication data source service under Robolectric and asks it for each complication
 * type the way a watch face host would, collecting whatever it hands to the listener. Every
 * supported type must carry the same app name, the same resource icon and a tap action that opens
 * MainActivity. An unsupported type must answer null, and the preview for a supported type must
 * keep that type.
 */
package com.samsung.android.watch.pptcontroller.complication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;

import androidx.wear.watchface.complications.data.ComplicationData;
import androidx.wear.watchface.complications.data.ComplicationText;
import androidx.wear.watchface.complications.data.ComplicationType;
import androidx.wear.watchface.complications.data.LongTextComplicationData;
import androidx.wear.watchface.complications.data.MonochromaticImage;
import androidx.wear.watchface.complications.data.MonochromaticImageComplicationData;
import androidx.wear.watchface.complications.data.ShortTextComplicationData;
import androidx.wear.watchface.complications.datasource.ComplicationRequest;

import com.samsung.android.watch.pptcontroller.R;
import com.samsung.android.watch.pptcontroller.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

/** A watch face asks the data source for each complication type, as the host would. */
@RunWith(RobolectricTestRunner.class)
public class PptControllerComplicationProviderServiceTest {

    private final PptControllerComplicationProviderService service =
            Robolectric.buildService(PptControllerComplicationProviderService.class).create().get();

    private ComplicationData request(ComplicationType type) {
        List<ComplicationData> answers = new ArrayList<>();
        // The listener appends each answer to the list, so a service that answers twice, or never
        // answers, fails the size check that follows.
        service.onComplicationRequest(new ComplicationRequest(1, type, false), answers::add);
        assertEquals(1, answers.size());
        return answers.get(0);
    }

    private void assertAppEntry(ComplicationText text, MonochromaticImage image, PendingIntent tap) {
        // The text is resolved with the service's resources at the current instant, so the check
        // holds whether the text was built from a literal or from a string resource.
        assertEquals("Slideshow Remote", text.getTextAt(service.getResources(), Instant.now()).toString());
        assertEquals(R.drawable.informative_analog_ic_ppt_controller_small, image.getImage().getResId());
        // getResId above only succeeds on a resource icon; this line also pins the icon type, so a
        // bitmap icon fails.
        assertEquals(Icon.TYPE_RESOURCE, image.getImage().getType());
        // The shadow reads back the Intent that the PendingIntent wraps; only the target class
        // name is compared, not its extras or flags.
        assertEquals(MainActivity.class.getName(),
                shadowOf(tap).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void eachSupportedTypeAnswersTheAppEntryThatOpensTheApp() {
        ShortTextComplicationData shortText = (ShortTextComplicationData) request(ComplicationType.SHORT_TEXT);
        assertAppEntry(shortText.getText(), shortText.getMonochromaticImage(), shortText.getTapAction());

        LongTextComplicationData longText = (LongTextComplicationData) request(ComplicationType.LONG_TEXT);
        assertAppEntry(longText.getText(), longText.getMonochromaticImage(), longText.getTapAction());

        MonochromaticImageComplicationData image =
                (MonochromaticImageComplicationData) request(ComplicationType.MONOCHROMATIC_IMAGE);
        // The image type has no text of its own, so its content description is what must read as
        // the app name.
        assertAppEntry(image.getContentDescription(), image.getMonochromaticImage(), image.getTapAction());

        // RANGED_VALUE is unsupported: the service still answers exactly once, and that answer is
        // null.
        assertNull(request(ComplicationType.RANGED_VALUE));
        assertEquals(ComplicationType.SHORT_TEXT, service.getPreviewData(ComplicationType.SHORT_TEXT).getType());
    }
}
