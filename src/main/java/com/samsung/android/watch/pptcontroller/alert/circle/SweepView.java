/*
 * Draws two mirrored arcs that grow upward from the bottom of the view and then fade, repeating as
 * a sweep. An AnimatorSet drives endAngle from 0 to 100 degrees and then alpha from 1 to 0, each
 * over 1 s, and restarts itself after 1.7 s until it is cancelled. start and stop switch
 * visibility along with the animation. onSizeChanged must set the arc bounds before the first
 * draw.
 */
package com.samsung.android.watch.pptcontroller.alert.circle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

import androidx.annotation.Keep;

import com.samsung.android.watch.pptcontroller.R;

import java.util.Optional;

/**
 * Repeating animated sweep arc.
 */
public class SweepView extends View implements Animatable {
    /**
     * Sweep length of each arc in degrees, animated from 0 to 100.
     */
    public float endAngle;
    /**
     * This inset and startInset are in dp, and together they pull the arc bounds in from every
     * edge.
     */
    public float endInset;
    public AnimatorSet animatorSet;
    public Paint primaryPaint;
    public Paint secondaryPaint;
    public RectF arcBounds;
    public float startInset;

    public SweepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        endAngle = 0.0f;
        initState();
    }

    /**
     * Converts dp to pixels. For example, 52 dp at density 2 gives 104 px.
     */
    public static float toPixels(Float dp, Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    /**
     * Public, so the "endAngle" property name resolves by reflection for the ObjectAnimator.
     */
    @Keep
    public void setEndAngle(float angle) {
        endAngle = angle;
        invalidate();
    }

    public final Animator createFadeAnimator(SweepView view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha",
                1.0f,
                0.0f)
                .setDuration(1000L);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    public final AnimatorSet createAnimatorSet() {
        AnimatorSet innerAnimatorSet = new AnimatorSet();
        innerAnimatorSet.playSequentially(createAngleAnimator(this), createFadeAnimator(this));
        innerAnimatorSet.addListener(new AnimatorListenerAdapter() {
            // stop's cancel fires onAnimationCancel and then onAnimationEnd, so this flag keeps
            // the end callback from restarting the set.
            public boolean cancelled = false;

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    // Restarts the whole angle-then-fade sequence after a 1.7 s pause.
                    animation.setStartDelay(1700L);
                    animation.start();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                cancelled = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                cancelled = true;
            }
        });

        return innerAnimatorSet;
    }

    public final Paint createStrokePaint(float width) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(width);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        return paint;
    }

    public final Animator createAngleAnimator(SweepView view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "endAngle",
                0.0f,
                100.0f)
                .setDuration(1000L);
        animator.setInterpolator(new PathInterpolator(0.4f, 0.2f, 0, 1));
        return animator;
    }

    public final SweepGradient createGradient(int startColor, int endColor) {
        float centerX = getWidth() / 2.f;
        float centerY = getHeight() / 2.f;
        int[] colors = new int[]{startColor, endColor};
        Matrix matrix = new Matrix();
        // Rotating by 90 degrees moves the gradient's start from 3 o'clock to 6 o'clock, the
        // bottom gap between the arcs.
        matrix.setRotate(90.0f, centerX, centerY);
        SweepGradient sweepGradient =
                new SweepGradient(centerX, centerY, colors, new float[]{0.0f, 1.0f});
        sweepGradient.setLocalMatrix(matrix);
        return sweepGradient;
    }

    public final void initState() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // The stroke is 52 dp, which is 104 px at density 2, and it is built once here for both
        // paints.
        float borderWidth = toPixels(52.0f, getContext());
        startInset = 8.0f;
        endInset = 24.0f;
        animatorSet = createAnimatorSet();
        primaryPaint = createStrokePaint(borderWidth);
        secondaryPaint = createStrokePaint(borderWidth);
        arcBounds = new RectF();
    }

    @Override
    public boolean isRunning() {
        return animatorSet != null && animatorSet.isRunning();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The shaders are rebuilt on each draw from the view's current size.
        int color = getContext().getColor(R.color.alert_sweep_color);
        primaryPaint.setShader(createGradient(Color.TRANSPARENT, color));
        // The gradient runs the other way for the second arc. At its start of 65 degrees, the
        // rotated gradient is about 93 percent along and nearly transparent. This matches the
        // first arc's nearly transparent start at 115 degrees, which is about 7 percent along.
        secondaryPaint.setShader(createGradient(color, Color.TRANSPARENT));
        // Canvas angles run clockwise from 3 o'clock, so this arc climbs the left side from 115
        // degrees and the mirrored arc climbs the right side from 65 degrees. That leaves a 50
        // degree gap at the bottom; at endAngle 100 the arcs end at 215 and -35 degrees.
        canvas.drawArc(arcBounds, 115.0f, endAngle, false,
                primaryPaint);
        canvas.drawArc(arcBounds, 65.0f, -endAngle, false,
                secondaryPaint);

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float start = toPixels(startInset, getContext());
        float end = toPixels(endInset, getContext());
        // Each side moves in by 32 dp. At density 2, a 360 px view gets bounds from 64 to 296, and
        // the 52 dp stroke centered on them reaches within 12 px of the edge.
        arcBounds.set(
                start + end,
                start + end,
                w - (start + end),
                h - (start + end));
    }

    @Override
    public void start() {
        setVisibility(VISIBLE);
        if (animatorSet != null) {
            // Clears the 1700 ms delay left by the end callback, so a fresh start runs at once.
            animatorSet.setStartDelay(0L);
            animatorSet.start();
        }
    }

    @Override
    public void stop() {
        setVisibility(GONE);
        // Cancelling sets the listener's flag, so the set stays stopped until start is called.
        Optional.ofNullable(animatorSet)
                .ifPresent(AnimatorSet::cancel);
    }

}
