/*
 * A category header built from select_device_subtitle_item, whose title text is resized from a
 * dimension when the font scale is large. It has three constructors, and each calls
 * initLayout(context). That call sets the layout and stores the context that onBindViewHolder
 * reads to get the font scale and display density.
 */
package com.samsung.android.watch.pptcontroller.common.preferencescreen;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.preference.PreferenceCategory;

import com.samsung.android.watch.pptcontroller.R;

import androidx.preference.PreferenceViewHolder;

public class SubtitleCustomPreferenceCategory extends PreferenceCategory {
    public Context context;

    public SubtitleCustomPreferenceCategory(Context context) {
        super(context);
        initLayout(context);
    }

    public SubtitleCustomPreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public SubtitleCustomPreferenceCategory(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLayout(context);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        // The cast has no null check, so the layout must contain a TextView with the id
        // android.R.id.title.
        TextView subname = (TextView) holder.findViewById(android.R.id.title);

        Configuration configuration = context.getResources().getConfiguration();
        float fontScale = configuration.fontScale;
        float integralSizePx = context.getResources().getDimension(R.dimen.set_alert_for_sub_text_font_size);
        float density = context.getResources().getDisplayMetrics().density;
        // With a 26px dimension, density 2 and fontScale 1.3: realSize = 26 / 2.6 = 10, and the
        // size set is 10 * 1.5 / 1.3, about 11.5sp. If sp scales linearly, that is drawn at about
        // 30px.
        float realSize = integralSizePx / (density * fontScale);
        // Adjust the subtitle size for large font scales
        if (fontScale >= 1.3f) {
            subname.setTextSize(TypedValue.COMPLEX_UNIT_SP, realSize * 1.5f / fontScale);
        }
    }

    /**
     * Shows or hides the subtitle together with the preferences under it.
     */
    public void setSubtitleVisible(boolean visible) {
        setVisible(visible);
    }

    public final void initLayout(Context context) {
        setLayoutResource(R.layout.select_device_subtitle_item);

        // Assigned after super() returns. onBindViewHolder(holder) reads it, so it must be set before the first
        // bind.
        this.context = context;
    }
}
