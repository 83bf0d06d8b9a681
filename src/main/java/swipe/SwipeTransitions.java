/*
 * Handles the layer laid over the screen below a swipe-to-dismiss screen. createContentView builds
 * a full-size empty FrameLayout. updateSwipe, called as the swipe moves, shows the screen below,
 * adds the layer to it once, and sets the layer's alpha from the dismissed fraction; resetSwipe
 * detaches the layer again. The caller keeps the started flag and passes back what each call
 * returns.
 */
package swipe;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The reveal behind a swipe-to-dismiss screen: while the top screen is swiped away, the screen
 * below shows under a layer in the background colour that clears as the swipe goes on.
 */
public final class SwipeTransitions {

    private SwipeTransitions() {
    }

    /** The layer laid over the screen below; the caller gives it its colour. */
    public static ViewGroup createContentView(Context context) {
        FrameLayout layer = new FrameLayout(context);
        layer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return layer;
    }

    /**
     * Shows the screen below with the layer over it, the layer fading with the dismissed fraction.
     * Returns true: a reveal is under way.
     */
    public static boolean updateSwipe(boolean started, View below, ViewGroup layer, Context context,
                                      float fractionDismissed) {
        if (below == null) {
            return started;
        }
        if (!started) {
            below.setVisibility(View.VISIBLE);
            if (below instanceof ViewGroup && layer.getParent() == null) {
                ((ViewGroup) below).addView(layer);
            }
        }
        // Alpha falls linearly from 0.5 with nothing dismissed to 0 when fully dismissed; a
        // fraction of 0.4 gives 0.5 × 0.6 = 0.3.
        layer.setAlpha(0.5f * (1f - fractionDismissed));
        return true;
    }

    /** Takes the layer away from the screen below. Returns false: no reveal is under way. */
    public static boolean resetSwipe(View below, ViewGroup layer) {
        if (layer != null && layer.getParent() instanceof ViewGroup) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
        return false;
    }
}
