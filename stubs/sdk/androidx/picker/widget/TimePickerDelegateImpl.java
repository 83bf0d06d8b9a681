/*
 * Stand-in for the maker's time picker delegate, which is not served: a title, an hour and a minute
 * SeslwNumberPicker side by side, and a button, laid out inside the SeslwTimePicker.
 */
package androidx.picker.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TimePickerDelegateImpl extends SeslwTimePicker.AbstractTimePickerDelegate {
    private final TextView title;
    private final SeslwNumberPicker hourPicker;
    private final SeslwNumberPicker minutePicker;
    private final Button button;
    private boolean enabled = true;
    private boolean editTextMode;

    public TimePickerDelegateImpl(SeslwTimePicker picker, Context context, AttributeSet attrs,
                                  int defStyleAttr, int defStyleRes) {
        super(picker, context);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        hourPicker = new SeslwNumberPicker(context);
        hourPicker.picker.setMinValue(0);
        hourPicker.picker.setMaxValue(23);
        minutePicker = new SeslwNumberPicker(context);
        minutePicker.picker.setMinValue(0);
        minutePicker.picker.setMaxValue(59);
        hourPicker.picker.setOnValueChangedListener((numberPicker, oldValue, newValue) -> notifyTimeChanged());
        minutePicker.picker.setOnValueChangedListener((numberPicker, oldValue, newValue) -> notifyTimeChanged());
        button = new Button(context);
        button.setText(android.R.string.ok);

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.addView(hourPicker);
        row.addView(minutePicker);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        column.addView(title);
        column.addView(row);
        column.addView(button);
        picker.addView(column);
    }

    private void notifyTimeChanged() {
        if (timeChangedListener != null) {
            timeChangedListener.onTimeChanged(picker, getHour(), getMinute());
        }
    }

    /** The bezel turns the focused number, or the minutes when neither has focus. */
    @Override
    public boolean handleGenericMotionEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_SCROLL
                || !event.isFromSource(InputDevice.SOURCE_ROTARY_ENCODER)) {
            return false;
        }
        SeslwNumberPicker target = hourPicker.hasFocus() ? hourPicker : minutePicker;
        int step = event.getAxisValue(MotionEvent.AXIS_SCROLL) < 0 ? 1 : -1;
        int value = Math.max(target.picker.getMinValue(),
                Math.min(target.picker.getMaxValue(), target.picker.getValue() + step));
        if (value != target.picker.getValue()) {
            target.picker.setValue(value);
            notifyTimeChanged();
        }
        return true;
    }

    @Override
    public void setEditTextMode(boolean editTextMode) {
        if (this.editTextMode != editTextMode) {
            this.editTextMode = editTextMode;
            if (editTextModeListener != null) {
                editTextModeListener.onEditTextModeChanged(picker, editTextMode);
            }
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void setTimePickerTitle(String text) {
        title.setText(text);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        onPopulateAccessibilityEvent(event);
        return false;
    }

    @Override
    public void onPopulateAccessibilityEvent(AccessibilityEvent event) {
        event.getText().add(getHour() + ":" + getMinute());
    }

    @Override
    public int getMinute() {
        return minutePicker.picker.getValue();
    }

    @Override
    public int getDefaultHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public int getBaseline() {
        return -1;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        SavedState saved = (SavedState) state;
        setHour(saved.hour);
        setMinute(saved.minute);
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public SeslwNumberPicker getNumberPicker(int index) {
        return index == 0 ? hourPicker : minutePicker;
    }

    @Override
    public void setHour(int hour) {
        hourPicker.picker.setValue(hour);
        notifyTimeChanged();
    }

    @Override
    public int getDefaultWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
    }

    @Override
    public void setMinute(int minute) {
        minutePicker.picker.setValue(minute);
        notifyTimeChanged();
    }

    /** The hour runs 0..23 either way: the picker sets a duration, not a time of day. */
    @Override
    public void setIs24HourView(boolean is24HourView) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public Button getTimePickerButton() {
        return button;
    }

    @Override
    public void setTimePickerButtonText(String text) {
        button.setText(text);
    }

    @Override
    public Parcelable onSaveInstanceState(Parcelable superState) {
        return new SavedState(superState, getHour(), getMinute());
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        hourPicker.picker.setEnabled(enabled);
        minutePicker.picker.setEnabled(enabled);
        button.setEnabled(enabled);
    }

    @Override
    public void setOnTimeChangedListener(SeslwTimePicker.OnTimeChangedListener listener) {
        timeChangedListener = listener;
    }

    @Override
    public void setOnEditTextModeChangedListener(SeslwTimePicker.OnEditTextModeChangedListener listener) {
        editTextModeListener = listener;
    }

    @Override
    public int getHour() {
        return hourPicker.picker.getValue();
    }

    private static class SavedState extends View.BaseSavedState {
        final int hour;
        final int minute;

        SavedState(Parcelable superState, int hour, int minute) {
            super(superState);
            this.hour = hour;
            this.minute = minute;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(hour);
            out.writeInt(minute);
        }
    }
}
