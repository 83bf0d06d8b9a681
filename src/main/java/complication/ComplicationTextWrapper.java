/*
 * Adapts a non-null ComplicationText into a ComplicationTextSource by returning it unchanged from
 * getText, with hashing and string form delegated to that text.
 */
package complication;

import android.support.wearable.complications.ComplicationText;

import runtime.Checks;

/** {@link ComplicationTextSource} wrapper around a {@link ComplicationText} delegate. */
public final class ComplicationTextWrapper implements ComplicationTextSource {
    public final ComplicationText delegate;

    public ComplicationTextWrapper(ComplicationText delegate) {
        // Rejecting null here means getText, hashCode and toString never dereference a null
        // delegate.
        Checks.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public ComplicationText getText() {
        return this.delegate;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality also holds against PlainComplicationText, TemplateComplicationText and
        // ResourceComplicationText whose getText equals the delegate, so different wrapper classes
        // around the same text compare equal.
        if (obj instanceof ComplicationTextWrapper) {
            return Checks.areEqual(this.delegate, ((ComplicationTextWrapper) obj).delegate);
        }
        if (obj instanceof PlainComplicationText) {
            return Checks.areEqual(((PlainComplicationText) obj).getText(), delegate);
        }
        if (obj instanceof TemplateComplicationText) {
            return Checks.areEqual(((TemplateComplicationText) obj).getText(), delegate);
        }
        if (obj instanceof ResourceComplicationText) {
            return Checks.areEqual(((ResourceComplicationText) obj).getText(), delegate);
        }
        return false;
    }

    public int hashCode() {
        return this.delegate.hashCode();
    }

    public String toString() {
        String text = this.delegate.toString();
        Checks.checkNotNullExpressionValue(text, "delegate.toString()");
        return text;
    }
}
