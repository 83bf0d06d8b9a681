/*
 * Draws one expanding ring of the idle pulse behind the dismiss button. CircleDismissView's
 * animator drives circleSize through circleSizeProperty, and each change posts a redraw. onDraw
 * then rebuilds an offscreen bitmap by filling a circle and clearing the fixed inner disc out of
 * it. onSizeChanged must run before the first draw, since it creates that bitmap and sets the
 * inner radius.
 */
package com.samsung.android.watch.pptcontroller.alert.circle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;

import com.samsung.android.watch.pptcontroller.R;

public class CircleWaveView extends View {
    /**
     * Lets ObjectAnimator animate the ring scale through direct get and set calls instead of
     * looking up a setter by name.
     */
    public static final Property<CircleWaveView, Float> circleSizeProperty =
            new Property<CircleWaveView, Float>(Float.class, "CircleScaleProgress") {
                @Override
                public Float get(CircleWaveView object) {
                    return object.getCircleSize();
                }

                @Override
                public void set(CircleWaveView object, Float value) {
                    object.setCircleSize(value);
                }
            };
    public final Paint clearPaint;
    public float innerRadius;
    public Bitmap buffer;
    public float circleSize;
    public Canvas bufferCanvas;
    public Paint wavePaint;

    public CircleWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CircleWaveView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circleSize = 0f;
        wavePaint = new Paint();
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setAntiAlias(true);
        wavePaint.setColor(context.getColor(R.color.alert_circle_wave_color_alpha));
    }

    public float getCircleSize() {
        return circleSize;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerX = getWidth() >> 1;
        int centerY = getHeight() >> 1;

        // Draw the scaled wave into the buffer and cut the inner circle out of it.
        bufferCanvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR);
        // The outer radius scales with half the width. For width 200, size 0.6 gives 60, equal to
        // the inner radius, so no ring shows; size 1.0 gives a ring 40 px thick.
        bufferCanvas.drawCircle(centerX, centerY, circleSize * centerX, wavePaint);
        bufferCanvas.drawCircle(centerX, centerY, innerRadius, clearPaint);
        canvas.drawBitmap(buffer, 0f, 0f, null);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Fixed at 60 percent of half the width; for example, 201 px gives 100 * 0.6 = 60.
        innerRadius = (float) ((w >> 1) * 0.6);
        buffer = Bitmap.createBitmap(getWidth(), getWidth(), Bitmap.Config.ARGB_8888);
        bufferCanvas = new Canvas(buffer);
    }

    @Override
    public void setBackgroundResource(int resId) {
        // Ignores resId and sets no background; the call only resets the wave color.
        wavePaint.setColor(getContext().getColor(R.color.alert_circle_wave_color_alpha));
    }

    public void setCircleSize(float size) {
        circleSize = size;
        // Uses postInvalidate rather than invalidate, so the size can be set from any thread.
        postInvalidate();
    }
}
