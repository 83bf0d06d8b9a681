/*
 * Cuts a transparent circle into the view's own background to show a press effect.
 * CircleDismissView widens the hole with setMaskingRadius as the finger moves and resets it with
 * setMinRadius. The hardware layer gives the view its own layer, so the CLEAR paint erases the
 * background drawn into it.
 */
package com.samsung.android.watch.pptcontroller.alert.circle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.samsung.android.watch.pptcontroller.R;

/**
 * Clears a centered circle of the given radius out of its layer.
 */
public class CircleClipView extends View {
    public final Paint paint;
    public float minRadius;
    public float radius;

    public CircleClipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleClipView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CircleClipView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        radius = 0f;
        minRadius = 0f;
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (radius > 0) {
            // The circle is centered in the view; a radius of 0 or less draws nothing, so the
            // whole background shows.
            canvas.drawCircle(getWidth() >> 1, getHeight() >> 1, radius, paint);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            // Shrinks the view to a square no larger than the dimen resource; for example, a 150
            // px dimen in a 200 x 180 view gives 150 x 150.
            int size = Math.min(
                    (int) getResources().getDimension(R.dimen.alert_circle_button_pressed_shape_size),
                    Math.min(getHeight(), getWidth()));
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.width = size;
            lp.height = size;
            setLayoutParams(lp);
        }
    }

    public void setMaskingRadius(float radius) {
        // Radii below minRadius are dropped, so the hole never shrinks under its floor; the view
        // redraws only when the value changes.
        if (minRadius > radius) {
            return;
        }
        if (this.radius != radius) {
            this.radius = radius;
            invalidate();
        }
    }

    public void setMinRadius(float radius) {
        // Sets the current radius too but does not invalidate, so the new radius appears on the
        // next redraw.
        this.radius = radius;
        minRadius = radius;
    }
}
