package complication;

import android.support.wearable.complications.ComplicationText;

/** Text associated with complications. */
public interface ComplicationTextSource {
    /** Singleton no-text instance */
    NoText NO_TEXT = NoText.INSTANCE;

    /** Empty text wrapper instance */
    ComplicationTextSource EMPTY_TEXT = new PlainComplicationText.Builder("").build();

    /** Placeholder text wrapper instance */
    ComplicationTextSource PLACEHOLDER_TEXT = new PlainComplicationText.Builder("__placeholder__").build();

    /** @return The wrapped text */
    ComplicationText getText();

    /** Null object class */
    final class NoText {
        /**
         * The one shared instance. NoText carries no text and does not implement
         * ComplicationTextSource.
         */
        public static final NoText INSTANCE = new NoText();
    }
}
