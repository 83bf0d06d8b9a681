/*
 * Declares the card operations an implementation performs against a host: getters and setters for
 * elevation, max elevation, radius and background color, minimum size queries, and two calls made
 * when the host's padding settings change. The host holds all the state, and CardViewApi21Impl
 * keeps none of its own.
 */
package s;

import android.content.res.ColorStateList;

/**
 * Every method except initStatic takes the CardViewDelegate host it reads from or updates.
 */
public interface CardViewImpl {
    void setElevation(CardViewDelegate host, float elevation);

    float getMaxElevation(CardViewDelegate host);

    float getRadius(CardViewDelegate host);

    float getMinWidth(CardViewDelegate host);

    void onCompatPaddingChanged(CardViewDelegate host);

    void onPreventCornerOverlapChanged(CardViewDelegate host);

    void setMaxElevation(CardViewDelegate host, float maxElevation);

    void setBackgroundColor(CardViewDelegate host, ColorStateList colorStateList);

    float getElevation(CardViewDelegate host);

    void initStatic();

    float getMinHeight(CardViewDelegate host);

    void setRadius(CardViewDelegate host, float radius);

    ColorStateList getBackgroundColor(CardViewDelegate host);
}
