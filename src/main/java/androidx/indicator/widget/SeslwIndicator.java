package androidx.indicator.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.util.Consumer;

import interpolator.Interpolators;
import app.res.values.ColorRes;
import app.res.values.DimenRes;
import app.res.values.DrawableRes;
import app.res.values.IdRes;
import app.res.values.LayoutRes;

/**
 * Dot page indicator. Dots sit on a circular arc (at most 20) or in a row (at most 7). The
 * selected dot animates to full scale and opacity; all other dots rest at 0.65 scale and 0.5
 * alpha.
 */
public class SeslwIndicator extends ConstraintLayout {
    // Whether the last interaction was a bezel rotation or a touch.
    public Mode mode;
    // The previous mode.
    public Mode previousMode;
    // The default dot drawable.
    public final Drawable mDotDrawable;
    // The dot drawable for the selected state.
    public final Drawable selectedDrawable;
    /**
     * Dots are kept in the order they were added, so a list index is the page position.
     */
    public final ArrayList<Dot> dots = new ArrayList<>();
    public final ConstraintSet constraintSet = new ConstraintSet();
    // View used as the center of the circular dot layout
    public View centerView;
    // Holder of the dot views
    public ConstraintLayout dotLayout;
    /**
     * The handler uses the looper of the thread that builds the view, so hide callbacks run on
     * that thread.
     */
    public final Handler handler = new Handler();
    // Hides the dots
    public final Runnable hideRunnable =
            new Runnable() {
                public void run() {
                    // scaleXBy adds to the current scale, so a dot layout at 1.0 grows to 2.25
                    // while it fades out. Showing the dots resets the scale to 1.0.
                    SeslwIndicator.this
                            .dotLayout
                            .animate()
                            .setDuration(400)
                            .alpha(0.0f)
                            .scaleXBy(1.25f)
                            .scaleYBy(1.25f)
                            .setInterpolator(Interpolators.FADE)
                            .start();
                }
            };
    // Radius of the circle the dots are placed on
    public final int centerOffset =
            (getResources().getDisplayMetrics().widthPixels / 2)
                    - getResources().getDimensionPixelSize(DimenRes.circleInset);
    /**
     * Both sets are reused for every dot; the target is set again before each start.
     */
    public final AnimatorSet selectedAnimatorSet = new AnimatorSet();
    public final AnimatorSet unselectedAnimatorSet = new AnimatorSet();
    public int mPreviousPosition = 0;
    /**
     * -1 means no dot is selected yet, and forDotAt skips it.
     */
    public int lastPosition = -1;
    public Shape shape;
    /**
     * When false, selecting a dot changes its look at once instead of animating.
     */
    public boolean animated = true;

    public SeslwIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeslwIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Default values
        mode = previousMode = Mode.TOUCH;
        shape = Shape.CIRCLE;
        // initViews must run before any dot is added, because addDot needs dotLayout and
        // centerView.
        initViews();
        // Set the default dot drawable
        mDotDrawable = getContext().getDrawable(DrawableRes.ID);
        // Set the selected dot drawable as a tinted copy of the default one
        int tintColor = ContextCompat.getColor(getContext(), ColorRes.ID);
        // mutate() on a new copy keeps the tint off mDotDrawable and off other users of the same
        // resource.
        selectedDrawable = DrawableCompat.wrap(mDotDrawable.getConstantState().newDrawable().mutate());
        selectedDrawable.setTintMode(PorterDuff.Mode.MULTIPLY);
        DrawableCompat.setTint(selectedDrawable, tintColor);
    }

    /**
     * Ends and cancels the given animator set if it is running.
     *
     * @param set the animator set to stop
     */
    public static void stopAnimator(AnimatorSet set) {
        // end() first, so the previous target is left at its final values before the set is
        // retargeted.
        if (set.isRunning()) {
            set.end();
            set.cancel();
        }
    }

    /**
     * Adds a new dot to the indicator.
     */
    public void addDot() {
        // Extra dots are dropped silently. The cap depends on the current shape, so set the shape
        // first.
        if (dots.size() >= getMaxDotCount()) {
            return;
        }
        Dot dot = new Dot(getContext());
        int id = dot.getImageView().getId();
        dot.setDrawable(mDotDrawable);
        dotLayout.addView(dot.getImageView());
        constraintSet.clone(dotLayout);
        if (shape == Shape.CIRCLE) {
            constraintSet.connect(dot.getImageView().getId(), ConstraintSet.BOTTOM, getId(), ConstraintSet.BOTTOM, 0);
            constraintSet.connect(dot.getImageView().getId(), ConstraintSet.END, getId(), ConstraintSet.END, 0);
            // Each dot sits 6 degrees further round the circle than the last. The fourth dot
            // (three before it) is at 18 degrees.
            constraintSet.constrainCircle(
                    dot.getImageView().getId(),
                    centerView.getId(),
                    centerOffset,
                    dots.size() * 6 + 0);
            // This rotation counts only the dots added before this one. updateRotation() uses the
            // full count.
            dotLayout.setRotation((((dots.size() - 1) * 6) / -2.0f) + 0.0f);
        } else {
            constraintSet.connect(
                    id,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP,
                    getResources().getDimensionPixelSize(DimenRes.dotMarginTop));
            constraintSet.setHorizontalChainStyle(id, ConstraintSet.CHAIN_PACKED);
            // The first row dot attaches to the parent. Each later dot chains to the previous one
            // with a dotSpacing gap, and the link is made in both directions.
            if (dots.size() == 0) {
                constraintSet.connect(id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
            } else {
                Dot lastDot = dots.get(dots.size() - 1);
                constraintSet.connect(
                        id,
                        ConstraintSet.LEFT,
                        lastDot.getImageView().getId(),
                        ConstraintSet.RIGHT,
                        getResources().getDimensionPixelSize(DimenRes.dotSpacing));
                constraintSet.connect(
                        lastDot.getImageView().getId(),
                        ConstraintSet.RIGHT,
                        id,
                        ConstraintSet.LEFT,
                        0);
            }
            constraintSet.connect(id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
        }
        constraintSet.applyTo(dotLayout);
        // The dot is added last, so dots.size() above is the new dot's index.
        dots.add(dot);
    }

    /**
     * The animation of the newly selected dot.
     *
     * @param selectedPosition the dot's position
     */
    public void animateItemSelected(final int selectedPosition) {
        Log.i(
                "SeslwIndicator",
                "[animateItemSelected] position : " + selectedPosition + ", mLastPosition : " + lastPosition);
        // Positions at or past the dot count are ignored, and lastPosition stays unchanged.
        if (dots.size() <= selectedPosition) {
            return;
        }
        forDotAt(selectedPosition, (selectedDot) -> {
            // Scale up and animate the currently selected point
            stopAnimator(selectedAnimatorSet);
            selectedAnimatorSet.setTarget(selectedDot.getImageView());
            selectedAnimatorSet.setDuration(animated ? 400 : 0);
            selectedAnimatorSet.start();

            // Reset or animate out the previously selected point
            if (previousMode == Mode.BEZEL && mode == Mode.TOUCH) {
                // When leaving bezel for touch, the old dot snaps to the unselected look without
                // animation and gets the plain drawable back.
                forDotAt(
                        lastPosition,
                        (formerSelectedDot) -> {
                            formerSelectedDot.setDrawable(mDotDrawable);
                            formerSelectedDot.getImageView().setScaleX(0.65f);
                            formerSelectedDot.getImageView().setScaleY(0.65f);
                            formerSelectedDot.getImageView().setAlpha(0.5f);
                        });
            } else {
                animateItemUnselected(lastPosition);
            }

            // Store the position of the currently selected point
            mPreviousPosition = lastPosition;
            // mPreviousPosition is saved before lastPosition changes; setBezelDrawable resets that
            // dot's drawable.
            lastPosition = selectedPosition;
        });
    }

    /**
     * Raw animation for un-selecting the provided item.
     *
     * @param position the position of the un-selected item
     */
    public void animateItemUnselected(final int position) {
        Log.i("SeslwIndicator", "[animateItemUnselected] position : " + position);
        if (dots.size() <= position) {
            return;
        }
        forDotAt(
                position,
                (dot) -> {
                    stopAnimator(unselectedAnimatorSet);
                    unselectedAnimatorSet.setTarget(dot.getImageView());
                    unselectedAnimatorSet.setDuration(animated ? 100 : 0);
                    unselectedAnimatorSet.start();
                });
    }

    /**
     * Centers the circular dot layout by rotating it according to the dot count.
     */
    public void updateRotation() {
        if (shape == Shape.CIRCLE) {
            // Integer product, then float division. With 5 dots, 4 * 6 / -2 = -12 degrees, which
            // centres the 0–24 degree arc.
            dotLayout.setRotation((dots.size() - 1) * 6 / -2.0f);
        }
    }

    /**
     * Perform a custom task on a dot.
     *
     * @param index index of the dot
     * @param action custom task defined by a {@link Consumer}.
     */
    public final void forDotAt(int index, Consumer<Dot> action) {
        if (index != -1 && index < dots.size()) {
            action.accept(dots.get(index));
        }
    }

    /**
     * Initialize the inner views and settings.
     */
    public final void initViews() {
        inflate(getContext(), LayoutRes.ID, this);
        centerView = findViewById(IdRes.centerId);
        dotLayout = findViewById(IdRes.rootLayoutId);
        // The targets are null here. Each animator has only an end value, so it animates from the
        // dot's current value.
        selectedAnimatorSet.playTogether(
                ObjectAnimator.ofFloat(null, "scaleX", 1.0f),
                ObjectAnimator.ofFloat(null, "scaleY", 1.0f),
                ObjectAnimator.ofFloat(null, "alpha", 1.0f));
        unselectedAnimatorSet.playTogether(
                ObjectAnimator.ofFloat(null, "scaleX", 0.65f),
                ObjectAnimator.ofFloat(null, "scaleY", 0.65f),
                ObjectAnimator.ofFloat(null, "alpha", 0.5f));
    }

    /**
     * Sets the indicator's type to circle / linear.
     *
     * @param type circle/linear
     */
    public void setType(Shape type) {
        shape = type;
    }

    /**
     * Removes every dot, so the indicator can be filled again.
     */
    public void clear() {
        for (Dot dot : dots) {
            dotLayout.removeView(dot.getImageView());
        }
        dots.clear();
        mPreviousPosition = 0;
        lastPosition = -1;
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    /**
     * Return the maximum number of the dots.
     *
     */
    public int getMaxDotCount() {
        // 20 circle dots span 0–114 degrees at 6 degrees apart.
        return shape == Shape.CIRCLE ? 20 : 7;
    }

    /**
     * Shows the dots, or hides them after a delay.
     *
     * @param toShow whether or not the indicator should be shown
     */
    public void setShown(boolean toShow) {
        if (toShow) {
            // Cancels a pending hide, so an earlier setShown(false) cannot hide the dots after
            // they are shown.
            handler.removeCallbacks(hideRunnable);
            dotLayout.clearAnimation();
            dotLayout
                    .animate()
                    .setDuration(100)
                    .alpha(1.0f)
                    .scaleY(1.0f)
                    .scaleX(1.0f)
                    .setInterpolator(Interpolators.FADE)
                    .start();
        } else {
            handler.postDelayed(hideRunnable, 800);
        }
    }

    /**
     * Shows the indicator temporarily.
     */
    public void showDots() {
        // Does the same as setShown(true) followed by setShown(false): show now, hide after 800
        // ms.
        handler.removeCallbacks(hideRunnable);
        dotLayout.clearAnimation();
        dotLayout
                .animate()
                .setDuration(100)
                .alpha(1.0f)
                .scaleY(1.0f)
                .scaleX(1.0f)
                .setInterpolator(Interpolators.FADE)
                .start();
        handler.postDelayed(hideRunnable, 800);
    }

    /**
     * Sets the interaction mode of the indicator. In bezel mode the currently selected point gets
     * the selected drawable and is animated to the selected state.
     *
     * @param isBezelMode whether or not it's a bezel rotation
     */
    public void setBezelDrawable(boolean isBezelMode) {
        // previousMode is saved before the change, because animateItemSelected reads it.
        previousMode = mode;
        if (isBezelMode) {
            mode = Mode.BEZEL;
            // Replace the current selected dot with the selected drawable
            forDotAt(lastPosition, (dot) -> dot.setDrawable(selectedDrawable));
            // Stops the unselect animation so it does not work against the select animation on the
            // same dot.
            stopAnimator(unselectedAnimatorSet);
            forDotAt(
                    lastPosition,
                    (selectedDot) -> selectedAnimatorSet.setTarget(selectedDot.getImageView()));
            selectedAnimatorSet.setDuration(400);
            selectedAnimatorSet.start();
        } else {
            mode = Mode.TOUCH;
            if (previousMode == Mode.BEZEL) {
                // Replace the current selected dot with the selected drawable
                forDotAt(lastPosition, (dot) -> dot.setDrawable(selectedDrawable));
                stopAnimator(unselectedAnimatorSet);
            }
        }
        // This runs in both modes: the dot selected before the current one always goes back to the
        // plain drawable.
        forDotAt(mPreviousPosition, (dot) -> dot.setDrawable(mDotDrawable));
    }

    public enum Mode {
        TOUCH,
        BEZEL
    }

    public enum Shape {
        CIRCLE,
        LINEAR
    }

    public final class Dot {
        public final ImageView imageView;

        public Dot(Context context) {
            // The same size is used for both width and height.
            this(context, getResources().getDimensionPixelSize(DimenRes.dotSize));
        }

        public Dot(Context context, int dotSize) {
            imageView = new ImageView(context);
            // Size of the view doesn't change so set it to fixed
            imageView.setLayoutParams(
                    new ConstraintLayout.LayoutParams(dotSize, dotSize));
            // Every new dot starts unselected with a fresh id; the inner class reads the
            // indicator's plain dot drawable.
            setupDot(mDotDrawable);
        }

        public final void setupDot(Drawable drawable) {
            imageView.setImageDrawable(drawable);
            // A generated id lets ConstraintSet address each dot separately.
            imageView.setId(View.generateViewId());
            imageView.setScaleX(0.65f);
            imageView.setScaleY(0.65f);
            imageView.setAlpha(0.5f);
        }

        public ImageView getImageView() {
            return imageView;
        }

        public void setDrawable(Drawable drawable) {
            imageView.setImageDrawable(drawable);
        }
    }
}
