/*
 * A switch row with a custom widget layout, whose clicks go to an optional listener instead of
 * toggling the switch. initLayout() sets switch_button_widget, removes the icon space and turns
 * off persistence. onBindViewHolder hides the title from accessibility and gives the summary to
 * the switch as its content description, so the switch carries the row's spoken text.
 */
package com.samsung.android.watch.pptcontroller.common.preferencescreen;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.SwitchPreferenceCompat;

import com.samsung.android.watch.pptcontroller.R;

import androidx.preference.PreferenceViewHolder;

public class SwitchButtonPreference extends SwitchPreferenceCompat {
    public Context context;
    /**
     * Stays null until setOnSwitchButtonClickListener is called, and until then a click does
     * nothing.
     */
    public OnSwitchButtonClickListener listener = null;

    public SwitchButtonPreference(Context context) {
        super(context);

        this.context = context;
        initLayout();
    }

    public SwitchButtonPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        initLayout();
    }

    public SwitchButtonPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        initLayout();
    }

    public SwitchButtonPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        this.context = context;
        initLayout();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        View title = holder.findViewById(android.R.id.title);
        if (title != null) {
            title.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }

        View button = holder.findViewById(android.R.id.switch_widget);
        if (button != null) {
            CharSequence summary = getSummary();
            // If the summary is null or empty, the switch keeps whatever content description it
            // already had.
            if (!TextUtils.isEmpty(summary)) {
                button.setContentDescription(summary);
            }
        }
    }

    // Notifies the listener instead of running the default click handling
    @Override
    public void onClick() {
        // super.onClick() is not called, so a tap neither flips the checked state nor fires the
        // change listener. The listener has to call setChecked itself if the switch should change.
        if(listener != null)
            listener.onSwitchButtonClicked(this);
    }

    public final void initLayout() {
        setWidgetLayoutResource(R.layout.switch_button_widget);
        setIconSpaceReserved(false);
        // Because persistence is off, the checked state lives only in this object and is not saved
        // to shared preferences.
        setPersistent(false);
    }

    public interface OnSwitchButtonClickListener {
        void onSwitchButtonClicked(SwitchButtonPreference switchButtonPreference);
    }

    public void setOnSwitchButtonClickListener(OnSwitchButtonClickListener listener) {
        this.listener = listener;
    }
}
