/*
 * A FrameLayout time picker that keeps no time, locale or listener state of its own: its
 * 4-argument constructor, which the shorter ones reach, creates a TimePickerDelegateImpl, and
 * nearly every public method and framework callback forwards to it. The view adds only a few rules
 * on the way in. Hour and minute are clamped, and a null 24-hour flag is dropped. AT_MOST measure
 * specs are replaced by the delegate's default size, and saved state is wrapped by the delegate
 * around the FrameLayout's own state, then unwrapped again on restore.
 */
package androidx.picker.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.FrameLayout;

import java.util.Locale;

import math.MathUtils;

public class SeslwTimePicker extends FrameLayout {
    /**
     * Assigned once, after super() returns in the 4-argument constructor; every forwarding method
     * below dereferences it.
     */
    public TimePickerDelegate delegate;

    public interface OnTimeChangedListener {
        void onTimeChanged(SeslwTimePicker view, int hourOfDay, int minute);
    }

    public interface OnEditTextModeChangedListener {
        void onEditTextModeChanged(SeslwTimePicker view, boolean isEditTextMode);
    }

    /**
     * Contract the view forwards to; its onSaveInstanceState must return a BaseSavedState, because
     * the view's onRestoreInstanceState casts the incoming state to that type.
     */
    public interface TimePickerDelegate {
        boolean handleGenericMotionEvent(MotionEvent event);

        void setEditTextMode(boolean editTextMode);

        void onInitializeAccessibilityEvent(AccessibilityEvent event);

        void setTimePickerTitle(String title);

        boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event);

        void onPopulateAccessibilityEvent(AccessibilityEvent event);

        int getMinute();

        int getDefaultHeight();

        int getBaseline();

        void onRestoreInstanceState(Parcelable state);

        boolean isEnabled();

        SeslwNumberPicker getNumberPicker(int index);

        void setHour(int hour);

        int getDefaultWidth();

        void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info);

        void setMinute(int minute);

        void setIs24HourView(boolean is24HourView);

        void onConfigurationChanged(Configuration newConfig);

        Button getTimePickerButton();

        void setLocale(Locale locale);

        void setTimePickerButtonText(String text);

        Parcelable onSaveInstanceState(Parcelable superState);

        void setEnabled(boolean enabled);

        void setOnTimeChangedListener(OnTimeChangedListener listener);

        void setOnEditTextModeChangedListener(OnEditTextModeChangedListener listener);

        int getHour();
    }

    /**
     * Shared base for delegates holding the owning picker, its context, the current locale and
     * both listeners; the fields are public, so subclasses read them directly. Because the
     * constructor calls setLocale, a subclass override of setLocale runs before that subclass's
     * own field initializers.
     */
    public abstract static class AbstractTimePickerDelegate implements TimePickerDelegate {
        public Context context;
        public OnEditTextModeChangedListener editTextModeListener;
        public Locale locale;
        public SeslwTimePicker picker;
        public OnTimeChangedListener timeChangedListener;

        public AbstractTimePickerDelegate(SeslwTimePicker picker, Context context) {
            this.picker = picker;
            this.context = context;
            setLocale(Locale.getDefault());
        }

        @Override
        public void setLocale(Locale locale) {
            // Assigns only when the locale differs from the stored one; on the first call from the
            // constructor the stored locale is null, so equals returns false and the default
            // locale is stored. A null argument throws NullPointerException here.
            if (!locale.equals(this.locale)) {
                this.locale = locale;
            }
        }
    }

    /**
     * Uses the platform timePickerStyle attribute as the default style.
     */
    public SeslwTimePicker(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.timePickerStyle);
    }

    public SeslwTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SeslwTimePicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.delegate = new TimePickerDelegateImpl(this, context, attrs, defStyleAttr, defStyleRes);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.delegate.onConfigurationChanged(newConfig);
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Under MeasureSpec.AT_MOST the delegate's default size is used as EXACTLY, even if it
        // exceeds the offered bound. EXACTLY and UNSPECIFIED specs pass through unchanged.
        super.onMeasure(
                MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST ?
                MeasureSpec.makeMeasureSpec(this.delegate.getDefaultWidth(), MeasureSpec.EXACTLY) :
                widthMeasureSpec,
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ?
                MeasureSpec.makeMeasureSpec(this.delegate.getDefaultHeight(), MeasureSpec.EXACTLY) :
                heightMeasureSpec
                );
    }

    /**
     * Does not call super; the delegate alone decides whether the event is consumed.
     */
    public boolean onGenericMotionEvent(MotionEvent event) {
        return this.delegate.handleGenericMotionEvent(event);
    }

    public void onPopulateAccessibilityEvent(AccessibilityEvent event) {
        super.onPopulateAccessibilityEvent(event);
        this.delegate.onPopulateAccessibilityEvent(event);
    }

    /**
     * Bypasses View's default dispatch entirely, so the result and which populate callbacks run
     * depend on the delegate.
     */
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return this.delegate.dispatchPopulateAccessibilityEvent(event);
    }

    public int getBaseline() {
        return this.delegate.getBaseline();
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.delegate.setEnabled(enabled);
    }

    /**
     * Reads the delegate, not the View flag, though setEnabled above updates both.
     */
    public boolean isEnabled() {
        return this.delegate.isEnabled();
    }

    /**
     * Out-of-range hours are clamped to 0–23 before forwarding, so 25 becomes 23 and -1 becomes 0.
     */
    public void setHour(int hour) {
        this.delegate.setHour(MathUtils.clamp(hour, 0, 23));
    }

    public int getHour() {
        return this.delegate.getHour();
    }

    /**
     * Clamped to 0–59 the same way, so 75 becomes 59.
     */
    public void setMinute(int minute) {
        this.delegate.setMinute(MathUtils.clamp(minute, 0, 59));
    }

    public int getMinute() {
        return this.delegate.getMinute();
    }

    /**
     * Takes a boxed Boolean so null can be passed; null leaves the current mode unchanged.
     */
    public void setIs24HourView(Boolean is24HourView) {
        if (is24HourView != null) {
            this.delegate.setIs24HourView(is24HourView.booleanValue());
        }
    }

    public Parcelable onSaveInstanceState() {
        return this.delegate.onSaveInstanceState(super.onSaveInstanceState());
    }

    /**
     * The FrameLayout gets the unwrapped super state first, then the delegate gets the whole
     * object; a state not produced by this view's onSaveInstanceState fails the BaseSavedState
     * cast with ClassCastException.
     */
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(((BaseSavedState) state).getSuperState());
        this.delegate.onRestoreInstanceState(state);
    }

    /**
     * Thaws only this view, so children's own saved states are not dispatched to them; restoring
     * their values falls to the delegate through onRestoreInstanceState.
     */
    public void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        this.delegate.onInitializeAccessibilityEvent(event);
    }

    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        this.delegate.onInitializeAccessibilityNodeInfo(info);
    }

    public Button getTimePickerButton() {
        return this.delegate.getTimePickerButton();
    }

    public void setOnTimeChangedListener(OnTimeChangedListener callback) {
        this.delegate.setOnTimeChangedListener(callback);
    }

    public void setOnEditTextModeChangedListener(OnEditTextModeChangedListener listener) {
        this.delegate.setOnEditTextModeChangedListener(listener);
    }

    public void setEditTextMode(boolean editTextMode) {
        this.delegate.setEditTextMode(editTextMode);
    }

    public void setTimePickerButtonText(String text) {
        this.delegate.setTimePickerButtonText(text);
    }

    public void setTimePickerTitle(String title) {
        this.delegate.setTimePickerTitle(title);
    }

    public SeslwNumberPicker getNumberPicker(int index) {
        return this.delegate.getNumberPicker(index);
    }

    public void setLocale(Locale locale) {
        this.delegate.setLocale(locale);
    }
}
