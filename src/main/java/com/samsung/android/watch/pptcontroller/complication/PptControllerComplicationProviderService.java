/*
 * Supplies complication data that shows the app name and a small monochrome icon, and opens
 * MainActivity when tapped. The editor preview (getPreviewData) and live requests
 * (onComplicationRequest) both go through createComplication. On each call it builds a new
 * PendingIntent, text and icon, then chooses a builder based on the requested type. Activation and
 * deactivation only call the base class, and no state is kept between calls.
 */
package com.samsung.android.watch.pptcontroller.complication;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.RemoteException;

import com.samsung.android.watch.pptcontroller.R;
import com.samsung.android.watch.pptcontroller.main.MainActivity;

import androidx.wear.watchface.complications.data.ComplicationData;
import androidx.wear.watchface.complications.data.ComplicationType;
import androidx.wear.watchface.complications.data.LongTextComplicationData;
import androidx.wear.watchface.complications.data.MonochromaticImage;
import androidx.wear.watchface.complications.data.MonochromaticImageComplicationData;
import androidx.wear.watchface.complications.data.PlainComplicationText;
import androidx.wear.watchface.complications.data.ShortTextComplicationData;
import androidx.wear.watchface.complications.datasource.ComplicationDataSourceService;
import androidx.wear.watchface.complications.datasource.ComplicationRequest;

import com.samsung.android.watch.pptcontroller.common.util.Logger;

public class PptControllerComplicationProviderService extends ComplicationDataSourceService {
    @Override
    public void onComplicationActivated(int id, ComplicationType complicationType) {
        super.onComplicationActivated(id, complicationType);
    }

    @Override
    public ComplicationData getPreviewData(ComplicationType complicationType) {
        Logger.d("complicationType:" + complicationType);
        return createComplication(complicationType);
    }

    @Override
    public void onComplicationDeactivated(int id) {
        super.onComplicationDeactivated(id);
    }

    @Override
    public void onComplicationRequest(ComplicationRequest event, ComplicationRequestListener callback) {
        Logger.d("onComplicationRequest() : complicationType(" + event.getComplicationType() + ")");
        try {
            // If passing the data back to the watch face throws a RemoteException, the stack trace
            // is printed and the request is not tried again.
            callback.onComplicationData(createComplication(event.getComplicationType()));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for any type other than SHORT_TEXT, LONG_TEXT and MONOCHROMATIC_IMAGE. Both
     * getPreviewData() and onComplicationRequest() pass that null on unchanged.
     */
    public final ComplicationData createComplication(ComplicationType complicationType) {
        // Request code 0 and an equal explicit Intent on every call mean each call resolves to the
        // same PendingIntent. Android 12 and later require the mutability flag, here
        // FLAG_IMMUTABLE.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                /*context=*/this,
                /*requestCode=*/0,
                /*Intent intent=*/new Intent(this, MainActivity.class),
                PendingIntent.FLAG_IMMUTABLE
        );

        // This one text is used as the displayed text and also as the content description for
        // every type.
        PlainComplicationText text = new PlainComplicationText
                .Builder(getString(R.string.app_name))
                .build();
        // set icon in Complication
        MonochromaticImage icon =
                new MonochromaticImage.Builder(
                        Icon.createWithResource(
                                this,
                                R.drawable.informative_analog_ic_ppt_controller_small))
                        .build();

        ComplicationData complicationData = null;

        // Each supported type gets the same tap action. The short and long text types also show
        // the icon next to the text.
        if (complicationType == ComplicationType.SHORT_TEXT) {
            Logger.d("type short text");
            complicationData =
                    new ShortTextComplicationData.Builder(text, text)
                            .setMonochromaticImage(icon)
                            .setTapAction(pendingIntent)
                            .build();
        } else if (complicationType == ComplicationType.LONG_TEXT) {
            Logger.d("type long text");
            complicationData =
                    new LongTextComplicationData.Builder(text, text)
                            .setMonochromaticImage(icon)
                            .setTapAction(pendingIntent)
                            .build();
        } else if (complicationType == ComplicationType.MONOCHROMATIC_IMAGE) {
            Logger.d("type image");
            // The image type displays no text, so here the app name serves only as the content
            // description.
            complicationData =
                    new MonochromaticImageComplicationData.Builder(icon, text)
                            .setTapAction(pendingIntent)
                            .build();
        } else {
            // Only an error line is logged for an unsupported type, and complicationData stays at
            // its initial value.
            Logger.e("Wrong type");
        }

        return complicationData;
    }
}
