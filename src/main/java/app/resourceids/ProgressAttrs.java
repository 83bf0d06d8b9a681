/*
 * Re-exports SeslwProgressBar's attribute set from the generated R class under short names.
 * styleable is the array to pass to obtainStyledAttributes, and each other field is the position
 * of one attribute in the TypedArray that call returns; for example, max is the index to give
 * getInt to read the max value. The indices only match this array, so they must be used with it.
 */
package app.resourceids;

import com.samsung.android.watch.pptcontroller.R;

/**
 * SeslwProgressBar's styleable and the index of each of its attributes in it.
 */
public final class ProgressAttrs
{
    public static final int[] styleable = R.styleable.SeslwProgressBar;
    public static final int max = R.styleable.SeslwProgressBar_max;
    public static final int min = R.styleable.SeslwProgressBar_min;
    public static final int progress = R.styleable.SeslwProgressBar_progress;
    public static final int progressWidth = R.styleable.SeslwProgressBar_progressWidth;
    public static final int arcWidth = R.styleable.SeslwProgressBar_arcWidth;
    public static final int startAngle = R.styleable.SeslwProgressBar_startAngle;
    public static final int sweepAngle = R.styleable.SeslwProgressBar_sweepAngle;
    public static final int arcRotation = R.styleable.SeslwProgressBar_arcRotation;
    public static final int roundedEdges = R.styleable.SeslwProgressBar_roundedEdges;
    public static final int fixedSize = R.styleable.SeslwProgressBar_fixedSize;
    public static final int clockwise = R.styleable.SeslwProgressBar_clockwise;
    public static final int activeArcColor = R.styleable.SeslwProgressBar_activeArcColor;
    public static final int progressColor = R.styleable.SeslwProgressBar_progressColor;
}
