/*
 * Stand-in for the maker's number picker widget, which is not served: a platform NumberPicker
 * with a label under it.
 */
package androidx.picker.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public class SeslwNumberPicker extends LinearLayout {
    public final NumberPicker picker;
    public final TextView label;

    public SeslwNumberPicker(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        picker = new NumberPicker(context);
        label = new TextView(context);
        label.setVisibility(View.GONE);
        addView(picker);
        addView(label);
    }

    /** Shows the label under the numbers, or hides it. */
    public void setLabel(String text, boolean shown) {
        label.setText(text);
        label.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
