/*
 * Draws an arc gauge: a background arc covering sweepAngle degrees and, on top from the same start
 * angle, a progress arc whose length is progress's share of the min–max range. initialize reads
 * styled attributes over resource defaults and bounds the values, onMeasure computes the square
 * arcBounds that onDraw uses, and setProgressInternal clamps new values, notifies the listener and
 * recomputes the progress sweep. drawableStateChanged swaps the arc color and dims the progress
 * paint when disabled.
 */
package androidx.progressbar.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import app.resourceids.ColorIds;
import app.resourceids.DimenIds;
import app.resourceids.ProgressAttrs;

public class SeslwProgressBar extends View {
    private static final String LOG_TAG = "SeslwProgressBar";
    /**
     * Sentinel that setProgressInternal ignores, so -1 can never be stored through setProgress,
     * even when min is negative.
     */
    public static int UNSET_PROGRESS = -1;
    public int activeArcColor;
    public Paint arcPaint;
    public int arcRotation;
    public RectF arcBounds;
    public int arcWidth;
    public boolean clockwise;
    /**
     * Canvas angles start at three o'clock, so -90 puts startAngle 0 at twelve o'clock.
     */
    public final int defaultStartOffset;
    public int disabledArcColor;
    public boolean fixedSize;
    public OnProgressChangeListener listener;
    public int max;
    public int min;
    public int progress;
    public Paint progressPaint;
    /**
     * Length of the progress arc in degrees; recomputed only in initialize and
     * setProgressInternal, so setMin, setMax and setSweepAngle reach it only at the next
     * setProgress.
     */
    public float progressSweep;
    public int progressWidth;
    public boolean roundedEdges;
    public int startAngle;
    public int sweepAngle;

    public interface OnProgressChangeListener {
        void onProgressChanged(SeslwProgressBar progressBar, int progress, boolean fromUser);
    }

    public SeslwProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.defaultStartOffset = -90;
        this.max = 100;
        this.min = 0;
        this.progress = 0;
        this.startAngle = 0;
        this.sweepAngle = 360;
        this.arcRotation = 0;
        this.roundedEdges = false;
        this.clockwise = true;
        this.fixedSize = false;
        this.progressSweep = 0.0f;
        this.arcBounds = new RectF();
        initialize(context, attrs, 0);
    }

    public final void initialize(Context context, AttributeSet attrs, int defStyleAttr) {
        Log.d(LOG_TAG, "Initialising SeslwProgressBar");
        Resources resolvedResources = getResources();
        int arcColor = resolvedResources.getColor(ColorIds.progressArc, context.getTheme());
        int progressColor = resolvedResources.getColor(ColorIds.progressValue, context.getTheme());
        this.progressWidth = getResources().getDimensionPixelSize(DimenIds.progressArcWidth);
        this.arcWidth = getResources().getDimensionPixelSize(DimenIds.progressArcWidth);
        // Without attributes the constructor and resource defaults stand; with them, each
        // attribute overrides its field only when present.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ProgressAttrs.styleable, defStyleAttr, 0);
            this.max = a.getInteger(ProgressAttrs.max, this.max);
            this.min = a.getInteger(ProgressAttrs.min, this.min);
            this.progress = a.getInteger(ProgressAttrs.progress, this.progress);
            this.progressWidth = (int) a.getDimension(ProgressAttrs.progressWidth, this.progressWidth);
            this.arcWidth = (int) a.getDimension(ProgressAttrs.arcWidth, this.arcWidth);
            this.startAngle = a.getInt(ProgressAttrs.startAngle, this.startAngle);
            this.sweepAngle = a.getInt(ProgressAttrs.sweepAngle, this.sweepAngle);
            this.arcRotation = a.getInt(ProgressAttrs.arcRotation, this.arcRotation);
            this.roundedEdges = a.getBoolean(ProgressAttrs.roundedEdges, this.roundedEdges);
            this.fixedSize = a.getBoolean(ProgressAttrs.fixedSize, this.fixedSize);
            this.clockwise = a.getBoolean(ProgressAttrs.clockwise, this.clockwise);
            arcColor = a.getColor(ProgressAttrs.activeArcColor, arcColor);
            progressColor = a.getColor(ProgressAttrs.progressColor, progressColor);
            a.recycle();
        }
        // The disabled color always comes from resources; no attribute overrides it.
        this.disabledArcColor = getResources().getColor(ColorIds.progressArcDisabled);
        // Progress is bounded to max first, then min, so if min exceeds max the result is min.
        this.progress = this.progress > this.max ? this.max : this.progress;
        this.progress = this.progress < this.min ? this.min : this.progress;
        this.sweepAngle = this.sweepAngle > 360 ? 360 : this.sweepAngle;
        this.sweepAngle = this.sweepAngle < 0 ? 0 : this.sweepAngle;
        // Share of range times sweep: min 0, max 100, progress 25, sweep 360 gives 25 / 100 * 360
        // = 90 degrees; the float cast keeps the fraction from truncating to 0.
        this.progressSweep = ((float) (this.progress - this.min)) / (this.max - this.min) * this.sweepAngle;
        // Unlike the sweep, a start angle above 360 resets to 0 rather than to 360, e.g. 400
        // becomes 0; negatives also become 0.
        this.startAngle = this.startAngle > 360 ? 0 : this.startAngle;
        this.startAngle = this.startAngle < 0 ? 0 : this.startAngle;
        this.arcPaint = new Paint();
        this.arcPaint.setColor(arcColor);
        this.arcPaint.setAntiAlias(true);
        this.arcPaint.setStyle(Paint.Style.STROKE);
        this.arcPaint.setStrokeWidth(this.arcWidth);
        // Kept apart from the paint so drawableStateChanged can restore it after showing the
        // disabled color.
        this.activeArcColor = arcColor;
        this.progressPaint = new Paint();
        this.progressPaint.setColor(progressColor);
        this.progressPaint.setAntiAlias(true);
        this.progressPaint.setStyle(Paint.Style.STROKE);
        this.progressPaint.setStrokeWidth(this.progressWidth);
        // When false, the paints keep Paint's default cap, whereas setRoundedEdges(false) sets
        // SQUARE.
        if (this.roundedEdges) {
            this.arcPaint.setStrokeCap(Paint.Cap.ROUND);
            this.progressPaint.setStrokeCap(Paint.Cap.ROUND);
        }
    }

    /**
     * Clamps to min–max (e.g. 150 with max 100 stores 100), then notifies the listener with the
     * clamped value even when it equals the old one, and only afterwards recomputes progressSweep
     * and invalidates.
     */
    public final void setProgressInternal(int progress, boolean fromUser) {
        if (progress != UNSET_PROGRESS) {
            int clamped = progress > this.max ? this.max : progress;
            clamped = clamped < this.min ? this.min : clamped;
            this.progress = clamped;
            if (this.listener != null) {
                this.listener.onProgressChanged(this, clamped, fromUser);
            }
            this.progressSweep = ((float) (this.progress - this.min)) / (this.max - this.min) * this.sweepAngle;
            invalidate();
        }
    }

    public void drawableStateChanged() {
        super.drawableStateChanged();
        if (isEnabled()) {
            this.arcPaint.setColor(this.activeArcColor);
        } else {
            this.arcPaint.setColor(this.disabledArcColor);
        }
        // 153 of 255 keeps the progress arc at 60% opacity while disabled.
        this.progressPaint.setAlpha(isEnabled() ? 255 : 153);
    }

    /**
     * Returns the paint's current color, which is the disabled color while the view is disabled.
     */
    public int getArcColor() {
        return this.arcPaint.getColor();
    }

    public int getArcRotation() {
        return this.arcRotation;
    }

    public int getArcWidth() {
        return this.arcWidth;
    }

    public int getMax() {
        return this.max;
    }

    public int getMin() {
        return this.min;
    }

    public int getProgress() {
        return this.progress;
    }

    /**
     * Paint.getColor includes alpha, so while disabled this returns the color with alpha 153.
     */
    public int getProgressColor() {
        return this.progressPaint.getColor();
    }

    public int getProgressWidth() {
        return this.progressWidth;
    }

    public int getStartAngle() {
        return this.startAngle;
    }

    public int getSweepAngle() {
        return this.sweepAngle;
    }

    /**
     * Counterclockwise drawing mirrors the canvas horizontally about the arc center instead of
     * negating sweeps. With startAngle 0 and rotation 0 both arcs begin at -90; the background
     * spans sweepAngle and the progress arc progressSweep, without lines to the center.
     */
    public void onDraw(Canvas canvas) {
        if (!this.clockwise) {
            canvas.scale(-1.0f, 1.0f, this.arcBounds.centerX(), this.arcBounds.centerY());
        }
        int localStartAngle = ((this.startAngle + this.defaultStartOffset) + this.arcRotation);
        canvas.drawArc(this.arcBounds, localStartAngle, this.sweepAngle, false, this.arcPaint);
        canvas.drawArc(this.arcBounds, localStartAngle, this.progressSweep, false, this.progressPaint);
    }

    /**
     * arcBounds is set only here, so onDraw needs a measure pass first. Non-fixed example: 200 by
     * 200, left padding 10, arc width 8 gives arcSize 182, top and left 100 - 91 = 9 and bounds 9
     * to 191; strokes are centered on the bounds, so subtracting arcWidth leaves half a stroke of
     * room. Fixed size centers a square twice the progressFixedRadius dimension.
     */
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int min = Math.min(width, height);
        float top;
        float left;
        if (this.fixedSize) {
            int fixedDiameter = getResources().getDimensionPixelSize(DimenIds.progressFixedRadius) * 2;
            top = (height / 2) - (fixedDiameter / 2);
            left = (width / 2) - (fixedDiameter / 2);
            this.arcBounds.set(left, top, left + fixedDiameter, top + fixedDiameter);
        } else {
            int arcSize = min - getPaddingLeft() - getArcWidth();
            top = (height / 2) - (arcSize / 2);
            left = (width / 2) - (arcSize / 2);
            this.arcBounds.set(left, top, left + arcSize, top + arcSize);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Also updates activeArcColor so a later enable restores it; applied to the paint even while
     * disabled, until the next drawableStateChanged.
     */
    public void setArcColor(int arcColor) {
        this.arcPaint.setColor(arcColor);
        this.activeArcColor = arcColor;
        invalidate();
    }

    public void setArcRotation(int arcRotation) {
        this.arcRotation = arcRotation;
    }

    /**
     * Changes the stroke at once, but arcBounds uses arcWidth only on the next measure, and no
     * layout or redraw is requested.
     */
    public void setArcWidth(int arcWidth) {
        this.arcWidth = arcWidth;
        this.arcPaint.setStrokeWidth(arcWidth);
    }

    public void setClockwise(boolean isClockwise) {
        this.clockwise = isClockwise;
    }

    /**
     * Neither setMax nor setMin re-clamps the stored progress, recomputes progressSweep or
     * invalidates.
     */
    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setOnSeslwProgressBarChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    public void setProgress(int progress) {
        setProgressInternal(progress, false);
    }

    public void setProgressColor(int progressColor) {
        this.progressPaint.setColor(progressColor);
        invalidate();
    }

    public void setProgressWidth(int progressWidth) {
        this.progressWidth = progressWidth;
        this.progressPaint.setStrokeWidth(progressWidth);
    }

    public void setRoundedEdges(boolean isEnabled) {
        this.roundedEdges = isEnabled;
        if (this.roundedEdges) {
            this.arcPaint.setStrokeCap(Paint.Cap.ROUND);
            this.progressPaint.setStrokeCap(Paint.Cap.ROUND);
            return;
        }
        this.arcPaint.setStrokeCap(Paint.Cap.SQUARE);
        this.progressPaint.setStrokeCap(Paint.Cap.SQUARE);
    }

    /**
     * Stores the value without the 0–360 bounds that initialize applies, and without invalidating.
     */
    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
    }

    public void setSweepAngle(int sweepAngle) {
        this.sweepAngle = sweepAngle;
    }
}
