/*
 * Integer codes 1 to 3 name the three more-option menu entries, and the source-retained MenuType
 * annotation lets lint check that an int marked with it takes one of these values.
 */
package com.samsung.android.watch.pptcontroller.main.moreoption;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MoreOptionConstants {
    @IntDef({
            MORE_OPTION_SCREEN_ALWAYS_ON,
            MORE_OPTION_WRAP_UP_ALERT,
            MORE_OPTION_CONNECT_NEW_DEVICE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MenuType {
    }

    public static final int MORE_OPTION_SCREEN_ALWAYS_ON = 1;
    public static final int MORE_OPTION_WRAP_UP_ALERT = 2;
    public static final int MORE_OPTION_CONNECT_NEW_DEVICE = 3;
}
