/*
 * A fixed header row built from title_item. Every constructor calls initTitleLayout(), which sets
 * the layout, the key pref_title and order 0, and turns off persistence and selection.
 */
package com.samsung.android.watch.pptcontroller.common.preferencescreen;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.PreferenceCategory;

import com.samsung.android.watch.pptcontroller.R;

public class SettingsTitlePreference extends PreferenceCategory {
    public SettingsTitlePreference(Context context) {
        super(context);

        initTitleLayout();
    }

    public SettingsTitlePreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        initTitleLayout();
    }

    public SettingsTitlePreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initTitleLayout();
    }

    public SettingsTitlePreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initTitleLayout();
    }

    public final void initTitleLayout() {
        setLayoutResource(R.layout.title_item);
        // SettingsSelectDeviceTitlePreference uses the same key; apart from the layout, the setup
        // of the two is the same.
        setKey("pref_title");
        setPersistent(false);
        setOrder(0);
        // Not selectable, so a tap on the header is not handled as a click.
        setSelectable(false);
    }
}
