/*
 * A switch preference whose checked state changes only through the left and right keys on its item
 * view: clicks do nothing because onClick and performClick are empty. Each bind attaches the key
 * listener and copies the title text into the switch's content description. The constructor logs a
 * warning when no fragment attribute is set and passes a switch-screen layout resource to J0.
 */
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import preference.ItemHolder;
import preference.PreferenceAttrs;
import preference.PreferenceLayouts;
import preference.PreferenceStyles;

public class SeslwSwitchPreferenceScreen extends SwitchPreferenceCompat {
    // Left key (21) turns the switch off, right key (22) turns it on.
    public View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        // Uses the event's key code, not the keyCode argument, and ignores the action, so down and
        // up are treated alike; when the down event's change was accepted, the up event finds the
        // new state and returns false. Returns true whenever a change was attempted, even if
        // callChangeListener rejected it, e.g. right key while off; other keys and no-op presses
        // return false so default handling continues.
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            int keyCode2 = event.getKeyCode();
            boolean ret = false;
            if (keyCode2 != 21) {
                if (keyCode2 != 22 || SeslwSwitchPreferenceScreen.this.isChecked()) {
                    return ret;
                }
                if (SeslwSwitchPreferenceScreen.this.callChangeListener(Boolean.TRUE)) {
                    SeslwSwitchPreferenceScreen.this.setChecked(true);
                }
            } else {
                if (!SeslwSwitchPreferenceScreen.this.isChecked()) {
                    return ret;
                }
                if (SeslwSwitchPreferenceScreen.this.callChangeListener(Boolean.FALSE)) {
                    SeslwSwitchPreferenceScreen.this.setChecked(false);
                }
            }
            return true;
        }
    };

    public SeslwSwitchPreferenceScreen(Context context, AttributeSet attrs) {
        this(context, attrs, PreferenceStyles.switchPreferenceScreenStyle);
    }

    public SeslwSwitchPreferenceScreen(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SeslwSwitchPreferenceScreen(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray a = context.obtainStyledAttributes(attrs, PreferenceAttrs.switchPreferenceScreenStyleable, defStyleAttr, defStyleRes);
        String fragment = a.getString(PreferenceAttrs.fragmentAttr);
        // A missing and an empty fragment attribute both only log a warning; construction
        // continues.
        if (fragment == null || fragment.equals("")) {
            Log.w("SwitchPreferenceScreen", "SwitchPreferenceScreen should getfragment property. Fragment property does not exsit in SwitchPreferenceScreen");
        }
        J0(PreferenceLayouts.switchPreferenceScreenLayout);
        a.recycle();
    }

    public void onClick() {
    }

    public void performClick() {
    }

    public void onBindViewHolder(ItemHolder holder) {
        super.onBindViewHolder(holder);
        holder.itemView.setOnKeyListener(this.onKeyListener);
        TextView title = (TextView) holder.findViewById(android.R.id.title);
        View switchWidget = holder.findViewById(android.R.id.switch_widget);
        // The content description is set only when both views exist in the bound layout.
        if (!(title == null || switchWidget == null)) {
            switchWidget.setContentDescription(title.getText().toString());
        }
    }
}
