/*
 * A fixed header row built from time_item. Every constructor calls initTimeLayout(), which sets
 * the layout, the key pref_time and order 0, and turns off persistence and selection.
 */
package com.samsung.android.watch.pptcontroller.common.preferencescreen;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.PreferenceCategory;

import com.samsung.android.watch.pptcontroller.R;

public class SettingsTimePreference extends PreferenceCategory {
    public SettingsTimePreference(Context context) {
        super(context);

        initTimeLayout();
    }

    public SettingsTimePreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        initTimeLayout();
    }

    public SettingsTimePreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initTimeLayout();
    }

    public SettingsTimePreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initTimeLayout();
    }

    public final void initTimeLayout() {
        setLayoutResource(R.layout.time_item);
        setKey("pref_time");
        setPersistent(false);
        // Order 0 places it ahead of any sibling that has a higher order value.
        setOrder(0);
        // Because it is not selectable, a tap on the row is not handled as a preference click.
        setSelectable(false);
    }
}
