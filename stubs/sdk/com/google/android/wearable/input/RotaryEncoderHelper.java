/*
 * Stand-in for the Wear OS platform library's rotary helper, which is not served: the bezel's
 * rotation comes as the scroll axis of a generic motion event.
 */
package com.google.android.wearable.input;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class RotaryEncoderHelper {

    private RotaryEncoderHelper() {
    }

    /** How far the bezel turned in this event: the event's scroll axis. */
    public static float getRotaryAxisValue(MotionEvent event) {
        return event.getAxisValue(MotionEvent.AXIS_SCROLL);
    }

    /** Pixels to scroll for one unit of that axis on this screen. */
    public static float getScaledScrollFactor(Context context) {
        return ViewConfiguration.get(context).getScaledVerticalScrollFactor();
    }
}
