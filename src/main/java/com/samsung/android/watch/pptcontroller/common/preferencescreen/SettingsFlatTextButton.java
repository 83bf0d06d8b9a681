/*
 * A selectable two-text preference row, built from menu_list_2text_item, whose texts are dimmed
 * when the row is marked as not enabled. The constructors set the layout and keep the context.
 * onBindViewHolder then caches the menu_name and menu_sub_name views, resizes the sub text at
 * large font scales, applies the stored sub text, and calls updateFlatButton with the stored flag.
 * The cached views are shared state: setSubText writes through them once they exist, and
 * updateFlatButton requires them.
 */
package com.samsung.android.watch.pptcontroller.common.preferencescreen;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.preference.Preference;

import com.samsung.android.watch.pptcontroller.R;

import androidx.preference.PreferenceViewHolder;
import com.samsung.android.watch.pptcontroller.common.util.Logger;

public class SettingsFlatTextButton extends Preference {
    /**
     * Cached from the latest bind, so it points at whatever view the row is currently bound to.
     */
    public TextView menuNameView;
    public TextView subNameView;
    public String subText;
    /**
     * Starts as false, so a row bound without a call to setButtonEnabled(true) is drawn at 0.3
     * alpha.
     */
    public boolean buttonEnabled;
    public Context context;

    public SettingsFlatTextButton(Context context) {
        super(context);

        initView(context);
    }

    public SettingsFlatTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public SettingsFlatTextButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    public SettingsFlatTextButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView(context);
    }

    public final void initView(Context context) {
        setLayoutResource(R.layout.menu_list_2text_item);
        this.context = context;
    }

    @Override
    public boolean isSelectable() {
        // Returns true whatever was passed to setSelectable, so the row always takes clicks.
        return true;
    }

    /**
     * Only stores the flag. Unlike setSubText, a row already shown changes only at the next
     * onBindViewHolder(holder) or a direct updateFlatButton call.
     */
    public void setButtonEnabled(boolean enabled) {
        this.buttonEnabled = enabled;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        menuNameView = (TextView) holder.findViewById(R.id.menu_name);
        subNameView = (TextView) holder.findViewById(R.id.menu_sub_name);
        Configuration configuration = context.getResources().getConfiguration();

        float fontScale = configuration.fontScale;
        float integralSizePx = context.getResources().getDimension(R.dimen.set_alert_for_sub_text_font_size);
        float density = context.getResources().getDisplayMetrics().density;
        // With a 30px dimension, density 2 and fontScale 1.5: realSize = 30 / 3 = 10, and the size
        // set is 10 * 1.5 / 1.5 = 10sp. If sp scales linearly, that is drawn at 10 * 2 * 1.5 =
        // 30px. In general the result in pixels is the dimension * 1.5 / fontScale.
        float realSize = integralSizePx / (density * fontScale);
        // Adjust the sub text size for large font scales
        if (fontScale >= 1.3f) {
            subNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, realSize * 1.5f / fontScale);
        }
        subNameView.setText(subText);

        // The stored flag is applied again on every bind, so the alpha matches buttonEnabled
        // whenever a view is bound.
        updateFlatButton(buttonEnabled);
    }

    public void setSubText(String text) {
        this.subText = text;
        // Before the first bind the view is null. The stored text is applied when onBindViewHolder(holder) runs.
        if (subNameView != null) subNameView.setText(text);
    }

    /**
     * Needs menuNameView and subNameView, which stay null until the first onBindViewHolder(holder) call.
     */
    public void updateFlatButton(boolean enabled) {
        float alpha;

        // Only the alpha of the two texts changes; the enabled state of the preference itself
        // stays as it was.
        if (enabled) {
            alpha = 1.0f;
        } else {
            Logger.d("updateFlatButton");
            alpha = 0.3f;
        }
        menuNameView.setAlpha(alpha);
        subNameView.setAlpha(alpha);
    }
}
