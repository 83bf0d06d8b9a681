/*
 * A circular dismiss button for alerts that fires when the user drags from inside the circle out
 * to a threshold distance. onTouch starts a drag only on a DOWN inside the button circle and feeds
 * each MOVE to handleDrag, which widens the CircleClipView hole and reports either progress or
 * dismissal. UP or CANCEL ends the drag through releasePress. While the button is idle,
 * CircleWaveView pulses through a repeating AnimatorSet, and the pulse resumes only after the
 * press clip view is hidden again. onLayout recomputes the center, button radius and dismiss
 * threshold that the touch math relies on.
 */
package com.samsung.android.watch.pptcontroller.alert.circle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.samsung.android.watch.pptcontroller.R;

import java.util.Optional;

import com.samsung.android.watch.pptcontroller.common.util.Logger;

public class CircleDismissView extends FrameLayout implements View.OnTouchListener {
    public ImageView circleImage;
    public CircleWaveView waveView;
    public CircleClipView clipView;
    public ImageView iconView;
    public Animator waveAnimator;
    /**
     * Dismiss distance in pixels from the center; onLayout replaces it with half the clip view's
     * width.
     */
    public float threshold = 200;
    public DismissListener dismissListener;
    public DragListener dragListener;
    public PressListener pressListener;
    /**
     * Radius of the touchable circle; it and the two center fields below are in this view's
     * coordinates and are set in onLayout.
     */
    public float radius = 0.0f;
    public float centerX = 0.0f;
    public float centerY = 0.0f;
    /**
     * True from a DOWN inside the button until release or dismissal; it gates how MOVE and UP
     * events are handled.
     */
    public boolean dragging = false;
    public int backgroundRes;
    /**
     * When false, pressDown and releasePress only notify the press listener and skip the clip
     * animation.
     */
    public boolean touchEffectEnabled = false;

    public CircleDismissView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleDismissView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLayout(attrs);
    }

    public static String getDismissTtsText(CircleDismissView view) {
        return view.getDismissButtonTtsText();
    }

    private String getDismissButtonTtsText() {
        // Joins the localized dismiss string, a comma, the button string, a period and the hint
        // string into one spoken text.
        return getResources().getString(R.string.dismiss) + ", "
                + getResources().getString(R.string.button) + ". "
                + getResources().getString(R.string.dismiss_button_hint);
    }

    private void notifyDragProgress(float distance, DragListener dragListener) {
        // Progress falls from 1 at the center toward 0 at the threshold; for example, distance 25
        // with threshold 100 gives 0.75. handleDrag calls this only below the threshold, so values
        // stay in (0, 1].
        dragListener.onDrag(1.0f - distance / threshold);
    }

    public final void setWaveAnimating(boolean animating) {
        if (waveView == null) {
            return;
        }
        if (animating) {
            // The wave stays off while a press clip is visible; resetClip restarts it after hiding
            // the clip.
            if (clipView.getVisibility() != View.INVISIBLE) {
                return;
            }
            waveView.setVisibility(View.VISIBLE);
            // A set that has already started, including one still waiting out its delay, is left
            // alone so the pulse is not restarted.
            if (waveAnimator != null && !waveAnimator.isStarted()) {
                waveAnimator.setStartDelay(700L);
                waveAnimator.start();
            }
        } else {
            if (waveAnimator != null) {
                // Cancelling sets the listener's cancel flag, so its end callback does not restart
                // the pulse.
                waveAnimator.cancel();
            }
            waveView.setVisibility(View.GONE);
        }
    }

    public final void releasePress() {
        if (pressListener != null) {
            pressListener.onPressChanged(false);
        }

        if (touchEffectEnabled) {
            circleImage.setVisibility(View.VISIBLE);
            // Shrinks the clip to nothing, then hides it and resumes the wave through resetClip.
            clipView.animate()
                    .scaleX(0.0f)
                    .scaleY(0.0f)
                    .setInterpolator(new PathInterpolator(0.4f, 0.2f, 0, 1))
                    .setDuration(200L)
                    .withEndAction(() -> resetClip())
                    .start();

            // Zeroes both the hole and its floor, so the next press starts with no hole.
            clipView.setMinRadius(0.0f);
        }
    }

    public final AnimatorSet createWaveAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();

        // The outer radius grows from 0.6 to 1.0 of the view's half width while alpha fades from
        // 0.8 to 0, both over 1.5 s.
        final ObjectAnimator circleSizeAnimator = ObjectAnimator.ofFloat(waveView,
                CircleWaveView.circleSizeProperty, 0.6f, 1.0f);
        circleSizeAnimator.setDuration(1500L);
        circleSizeAnimator.setInterpolator(new PathInterpolator(0.4f, 0.2f, 0, 1));

        final ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(waveView, View.ALPHA,
                0.8f, 0.0f);
        fadeAnimator.setDuration(1500L);
        fadeAnimator.setInterpolator(new LinearInterpolator());

        animatorSet.playTogether(circleSizeAnimator, fadeAnimator);
        // Repeats the pulse, pausing after every second run or after a cancel.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            public boolean mCancel = false;

            public int mCount = 0;

            @Override
            public void onAnimationStart(Animator animation) {
                this.mCount++;
                this.mCancel = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                this.mCancel = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                long startDelay = 0;
                // Trace: setWaveAnimating starts the set with a 700 ms delay (count 1), its end
                // restarts it at once (count 2), and that end resets the count and restarts after
                // 700 ms, giving pulses in pairs. After a cancel, the delay is still set to 700 ms
                // but no restart happens.
                if (this.mCancel || this.mCount >= 2) {
                    this.mCount = 0;
                    startDelay = 700L;
                }
                animation.setStartDelay(startDelay);
                if (!this.mCancel) {
                    animation.start();
                }
            }
        });
        return animatorSet;
    }

    public final float distanceFromCenter(float x, float y) {
        float distanceX = x - centerX;
        float distanceY = y - centerY;
        return (float) Math.sqrt(distanceX * distanceX + distanceY * distanceY);
    }

    public ImageView getCircleImageView() {
        return circleImage;
    }

    public final void resetClip() {
        clipView.setVisibility(INVISIBLE);
        setWaveAnimating(true);
    }

    public final void handleDrag(float x, float y) {
        float distance = distanceFromCenter(x, y);
        // The hole follows the finger's distance from the center; CircleClipView ignores distances
        // below its minimum radius.
        clipView.setMaskingRadius(distance);

        if (distance >= threshold) {
            Log.i("CircleDismissView", "onDismiss distance : " + distance
                    + " mThreshold : " + threshold);
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
            // Clearing dragging means later MOVE and UP events of this gesture are not consumed,
            // and releasePress is not called for them.
            dragging = false;
            return;
        }

        // The listener field is read again on each move, so it can be swapped or cleared in the
        // middle of a gesture.
        Optional.ofNullable(dragListener)
                .ifPresent(dragCircleListener -> notifyDragProgress(distance, dragCircleListener));
    }

    public final void bindWaveViews() {
        waveView = findViewById(R.id.circle_button_ringing_wave);
        waveAnimator = createWaveAnimator();
        clipView = findViewById(R.id.circle_button_press_wave);
        // Starts hidden, which is the state setWaveAnimating requires before it will pulse.
        clipView.setVisibility(INVISIBLE);
    }

    public final void initIcon() {
        circleImage.setBackgroundResource(backgroundRes);
        iconView = findViewById(R.id.circle_button_icon_image_view);
        iconView.setImageResource(R.drawable.w_alert_dismiss_ic);
        applyFrontBackground();
    }

    /**
     * Initialize common resources and layouts.
     */
    public final void initLayout(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray attribute = getResources().obtainAttributes(attrs,
                    R.styleable.CircleDismissView);
            attribute.recycle();
        }

        backgroundRes = R.drawable.circle_dismiss_button_background_shape;

        // The child views must be inflated before any findViewById. bindWaveViews must also run
        // before initIcon, which sets backgrounds on the wave and clip views.
        inflate(getContext(), R.layout.view_circle_layout, this);
        circleImage = findViewById(R.id.circle_button_image_view);
        circleImage.setFocusable(true);
        circleImage.setAccessibilityDelegate(new AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                // Screen readers get the combined dismiss text instead of the image's own
                // description.
                info.setContentDescription(getDismissTtsText(CircleDismissView.this));
                info.setClassName("");
            }
        });

        bindWaveViews();
        initIcon();
        setOnTouchListener(this);
    }

    public final boolean isInsideButton(float x, float y) {
        float distanceX = x - centerX;
        float distanceY = y - centerY;
        // Positive only strictly inside the circle. For example, radius 100 and an offset of (60,
        // 80) gives 10000 - 3600 - 6400 = 0, so a touch on the edge counts as outside.
        float squaredMargin = (radius * radius) - (distanceX * distanceX) - (distanceY * distanceY);
        return squaredMargin > 0;
    }

    public void cancelPress() {
        releasePress();
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        if (gainFocus) {
            pressDown();
        } else {
            releasePress();
        }
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            // The center is the midpoint of the circle image's bounds; for example, left 20 and
            // right 200 give 110.
            centerX = (circleImage.getLeft() + circleImage.getRight()) >> 1;
            centerY = (circleImage.getTop() + circleImage.getBottom()) >> 1;
            // Half the image width, truncated by the shift; for example, width 181 gives 90.
            radius = Math.round(circleImage.getWidth() >> 1);
            // Half the clip view's layout width, so dismissal happens when the finger reaches the
            // edge of the press area.
            threshold = (clipView.getLayoutParams().width / 2.f);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean consume;
        int action = event.getActionMasked();
        float x = event.getX();
        float y = event.getY();
        if (action == MotionEvent.ACTION_DOWN) {
            if (isInsideButton(x, y)) {
                dragging = true;
                pressDown();
                consume = true;
            } else {
                consume = false;
            }
        } else {
            // Actions other than MOVE end here. UP, CANCEL or a pointer-up finish an active drag
            // and are consumed; any other action is passed on.
            if (action != MotionEvent.ACTION_MOVE) {
                if (action == MotionEvent.ACTION_UP
                        || action == MotionEvent.ACTION_CANCEL
                        || action == MotionEvent.ACTION_POINTER_1_UP) {
                    if (dragging) {
                        releasePress();
                        dragging = false;
                        return true;
                    }
                }
                return false;
            }
            // MOVE events count only during a drag that began inside the button.
            if (dragging) {
                handleDrag(x, y);
                consume = true;
            } else {
                consume = false;
            }
        }
        return consume;
    }

    public void startPress() {
        pressDown();
    }

    public final void applyFrontBackground() {
        // Both child views get the front shape, but CircleWaveView's override ignores the resource
        // and only resets its wave color.
        waveView.setBackgroundResource(R.drawable.circle_dismiss_button_background_shape_front);
        clipView.setBackgroundResource(R.drawable.circle_dismiss_button_background_shape_front);
    }

    public void startAnimation() {
        Logger.d("startAnimation");
        setWaveAnimating(true);
    }

    public final void pressDown() {
        if (pressListener != null) {
            pressListener.onPressChanged(true);
        }

        if (touchEffectEnabled) {
            // The clip starts at zero scale and grows to full size over 400 ms; releasePress runs
            // the reverse in 200 ms.
            clipView.setScaleY(0.0f);
            clipView.setVisibility(VISIBLE);
            clipView.setScaleX(0.0f);
            clipView.animate()
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .setInterpolator(new PathInterpolator(0.2f, 0.4f, 0, 1))
                    .setDuration(400L)
                    .start();
        }
    }

    public void setIconDrawable(Drawable drawable) {
        iconView.setImageDrawable(drawable);
    }

    public void setOnDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

    public void setOnDragCircleListener(DragListener listener) {
        dragListener = listener;
    }

    public void setOnPressCircleListener(PressListener listener) {
        pressListener = listener;
    }

    public void setTouchEffectState(boolean enabled) {
        touchEffectEnabled = enabled;
    }

    public void stopAnimation() {
        setWaveAnimating(false);
    }

    public interface DismissListener {
        void onDismiss();
    }

    public interface DragListener {
        void onDrag(Float progress);
    }

    public interface PressListener {
        void onPressChanged(Boolean isPress);
    }
}
