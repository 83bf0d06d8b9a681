/*
 * Implements CardViewImpl by forwarding to two places: elevation goes to the host's card view,
 * while background color, radius and max elevation go to the host's background drawable through
 * getCardBackground. A change to max elevation, or to either padding setting, reapplies the
 * drawable's settings and then recomputes the shadow padding through f_2. The host's padding
 * therefore follows the values the drawable reports.
 */
package s;

import android.content.res.ColorStateList;

public class CardViewApi21Impl implements CardViewImpl {
    @Override
    public void initStatic() {
    }

    @Override
    public void onCompatPaddingChanged(CardViewDelegate host) {
        // Both padding changes reapply the current max elevation through setMaxElevation.
        setMaxElevation(host, getMaxElevation(host));
    }

    @Override
    public void setElevation(CardViewDelegate host, float elevation) {
        // Elevation is set on the view itself, apart from the max elevation the drawable holds;
        // getElevation reads it back from the same view.
        host.getCardView().setElevation(elevation);
    }

    @Override
    public void onPreventCornerOverlapChanged(CardViewDelegate host) {
        setMaxElevation(host, getMaxElevation(host));
    }

    @Override
    public void setMaxElevation(CardViewDelegate host, float maxElevation) {
        // Passes maxElevation, host.getUseCompatPadding() and host.getPreventCornerOverlap() to the
        // host's e_2, then recomputes padding.
        getCardBackground(host).g(maxElevation, host.getUseCompatPadding(), host.getPreventCornerOverlap());
        // Padding is recomputed after the drawable update, because updatePadding reads the max
        // elevation and the radius back from the drawable.
        updatePadding(host);
    }

    @Override
    public void setBackgroundColor(CardViewDelegate host, ColorStateList colorStateList) {
        getCardBackground(host).f(colorStateList);
    }

    @Override
    public ColorStateList getBackgroundColor(CardViewDelegate host) {
        return getCardBackground(host).b();
    }

    @Override
    public void setRadius(CardViewDelegate host, float radius) {
        // Setting the radius does not call updatePadding, so padding is only recomputed on the
        // next change to max elevation or to a padding setting.
        getCardBackground(host).h(radius);
    }

    @Override
    public float getMinWidth(CardViewDelegate host) {
        // getMinWidth and getMinHeight both return twice the radius. For example, 4 gives 8.
        return getRadius(host) * 2.0f;
    }

    @Override
    public float getMinHeight(CardViewDelegate host) {
        return getRadius(host) * 2.0f;
    }

    @Override
    public float getMaxElevation(CardViewDelegate host) {
        return getCardBackground(host).c();
    }

    @Override
    public float getElevation(CardViewDelegate host) {
        return host.getCardView().getElevation();
    }

    @Override
    public float getRadius(CardViewDelegate host) {
        return getCardBackground(host).d();
    }

    public final e_2 getCardBackground(CardViewDelegate host) {
        // host.getCardBackground() must be an e_2, or this throws ClassCastException.
        return (e_2) host.getCardBackground();
    }

    public void updatePadding(CardViewDelegate host) {
        // When host.getUseCompatPadding() is false, all padding is zero.
        if (!host.getUseCompatPadding()) {
            host.setShadowPadding(0, 0, 0, 0);
            return;
        }
        float elevation = getMaxElevation(host);
        float radius = getRadius(host);
        // Values are rounded up, so 2.3 becomes 3. Left and right share hPadding, and top and
        // bottom share vPadding.
        int hPadding = (int) Math.ceil(f_2.a(elevation, radius, host.getPreventCornerOverlap()));
        int vPadding = (int) Math.ceil(f_2.b(elevation, radius, host.getPreventCornerOverlap()));
        host.setShadowPadding(hPadding, vPadding, hPadding, vPadding);
    }
}
