/*
 * Gives a CardViewImpl the host's card view, background drawable and padding settings, and takes
 * back the shadow padding it computes.
 */
package s;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Host passed to every CardViewImpl method that takes one. CardViewApi21Impl casts
 * getCardBackground() to e_2.
 */
public interface CardViewDelegate {
    void setShadowPadding(int left, int top, int right, int bottom);

    View getCardView();

    boolean getUseCompatPadding();

    Drawable getCardBackground();

    boolean getPreventCornerOverlap();
}
