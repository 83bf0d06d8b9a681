/*
 * A blank header row built from empty_title_item, with order 0. It cannot be selected and is not
 * persisted. Every constructor calls initEmptyTitleLayout() after super().
 */
package com.samsung.android.watch.pptcontroller.common.preferencescreen;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.PreferenceCategory;

import com.samsung.android.watch.pptcontroller.R;

public class WrapUpAlertEmptyTitlePreference extends PreferenceCategory {
    public WrapUpAlertEmptyTitlePreference(Context context) {
        super(context);
        initEmptyTitleLayout();
    }

    public WrapUpAlertEmptyTitlePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEmptyTitleLayout();
    }

    public WrapUpAlertEmptyTitlePreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initEmptyTitleLayout();
    }

    public WrapUpAlertEmptyTitlePreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initEmptyTitleLayout();
    }

    /**
     * Unlike the other header categories, no key is set here. With persistence off, nothing is
     * stored for it.
     */
    public final void initEmptyTitleLayout() {
        setLayoutResource(R.layout.empty_title_item);
        setPersistent(false);
        // Not selectable, so a tap on this spacer row is not handled as a click.
        setOrder(0);
        setSelectable(false);
    }
}
