/*
 * Exposes three string resource ids from the generated R class as constants, for the complication
 * config title, subtitle and provider description.
 */
package complication;

import com.samsung.android.watch.pptcontroller.R;

/** String resource identifiers. */
public final class ComplicationResourceIds {
    public static final int TITLE_RES_ID = R.string.complication_config_title;
    public static final int SUBTITLE_RES_ID = R.string.complication_config_subtitle;
    public static final int CONTENT_DESC_RES_ID = R.string.complication_provider_description;
}
