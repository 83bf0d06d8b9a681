/*
 * A header category built from select_device_title_item, with key pref_title and order 0. It is
 * not persisted and cannot be selected. Each constructor stores the context and then calls
 * initTitleLayout(). On every bind, the row's item view is asked to lay itself out again.
 */
package com.samsung.android.watch.pptcontroller.common.preferencescreen;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.PreferenceCategory;

import com.samsung.android.watch.pptcontroller.R;

import androidx.preference.PreferenceViewHolder;

public class SettingsSelectDeviceTitlePreference extends PreferenceCategory {
    public Context context;

    public SettingsSelectDeviceTitlePreference(Context context) {
        super(context);
        this.context = context;

        initTitleLayout();
    }

    public SettingsSelectDeviceTitlePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initTitleLayout();
    }

    public SettingsSelectDeviceTitlePreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initTitleLayout();
    }

    public SettingsSelectDeviceTitlePreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;

        initTitleLayout();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // Runs after the base bind, so the item view is measured again with the content that was
        // just bound.
        holder.itemView.requestLayout();
    }

    public final void initTitleLayout() {
        setLayoutResource(R.layout.select_device_title_item);
        // SettingsTitlePreference uses the same key, pref_title.
        setKey("pref_title");
        // Because persistence is off, nothing is written to shared preferences under this key.
        setPersistent(false);
        setOrder(0);
        setSelectable(false);
    }
}
