/*
 * A ConstraintLayout that always reports it can scroll horizontally, whatever its content.
 */
package com.samsung.android.watch.pptcontroller.common.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class HorizontallySwipeableConstraintLayout extends ConstraintLayout {
    public HorizontallySwipeableConstraintLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Any caller that asks whether this view can scroll, for example before taking over a
        // horizontal drag, gets true for negative and positive directions alike.
        return true;
    }
}
