/*
 * Holds shared interpolator constants, each a single instance reused by every caller; the private
 * constructor keeps the class from being instantiated.
 */
package interpolator;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/**
 * Interpolators shared by the app's own widgets.
 */
public final class Interpolators {
    /** Eases in and out, for fading views in and out. */
    public static final Interpolator FADE = new PathInterpolator(0.33f, 0f, 0.67f, 1f);

    private Interpolators() {
    }
}
