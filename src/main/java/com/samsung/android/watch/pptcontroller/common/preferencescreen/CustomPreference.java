/*
 * A Preference row built from the setting_item_preference layout, whose title comes from its own
 * fields instead of the standard title. Every constructor calls initLayout() after super(), so the
 * layout is set before the first bind. setTitleText and setContentDescription only store their
 * values, and onBindViewHolder copies both onto the customTitle TextView on every bind.
 */
package com.samsung.android.watch.pptcontroller.common.preferencescreen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.Preference;

import com.samsung.android.watch.pptcontroller.R;

import androidx.preference.PreferenceViewHolder;

public class CustomPreference extends Preference {
    public String titleText;
    public String contentDescription;

    public CustomPreference(Context context) {
        super(context);

        initLayout();
    }

    public CustomPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        initLayout();
    }

    public CustomPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initLayout();
    }

    public CustomPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initLayout();
    }

    public final void initLayout() {
        setLayoutResource(R.layout.setting_item_preference);
    }

    /**
     * Only stores the text. It reaches the view at the next onBindViewHolder(holder) call, not immediately.
     */
    public void setTitleText(String text) {
        this.titleText = text;
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        // The cast has no null check, so the bound layout must contain a TextView with the id
        // customTitle.
        TextView customTitleTextView = (TextView) holder.findViewById(R.id.customTitle);
        customTitleTextView.setText(titleText);
        // If contentDescription is still null, the null is passed on, and the view is left without
        // a description.
        customTitleTextView.setContentDescription(contentDescription);
    }
}
