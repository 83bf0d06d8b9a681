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

    /**
     * Every constructor ends here, so each overload gets identical setup.
     * SettingsSelectDeviceTitlePreference passes the same "pref_title" string with a different
     * layout.
     */
    public final void initTitleLayout() {
        y0(R.layout.title_item);
        x0("pref_title");
        C0(false);
        q0(0);
        p0(false);
    }
}
