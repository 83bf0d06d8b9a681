/*
 * Holds a complication's type, tap action, optional existing ComplicationData, time range and
 * component name. Subclasses supply createData() and may override applyCustomizations. toBuilder
 * starts a ComplicationData.Builder either as a copy of the current data or, when none is set, as
 * a fresh builder keyed by the type's numeric code with the component name applied. data and
 * tapActionLost are the only mutable fields, and setData replaces data without recomputing
 * tapActionLost.
 */
package complication;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.support.wearable.complications.ComplicationData;

import runtime.Checks;
import runtime.DefaultConstructorMarker;

public abstract class ComplicationState {
    public final TimeRange timeRange;
    public final ComplicationType type;

    public final PendingIntent tapAction;
    public final ComponentName componentName;
    public boolean tapActionLost;
    public ComplicationData data;

    public ComplicationState(
            ComplicationType type, PendingIntent tapAction, ComplicationData data,
            TimeRange timeRange, ComponentName componentName) {
        this.type = type;
        this.tapAction = tapAction;
        this.data = data;
        this.timeRange = timeRange;
        this.componentName = componentName;
        // True only when data exists and reports that its tap action was dropped during
        // serialization; a null data yields false.
        this.tapActionLost = data != null && data.getTapActionLostDueToSerialization();
    }

    /** @noinspection unused*/
    public ComplicationState(
            ComplicationType type, PendingIntent tapAction, ComplicationData data,
            TimeRange timeRange, ComponentName componentName, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 8 of the mask i swaps in TimeRange.DEFAULT for the passed timeRange; for example i =
        // 8 uses DEFAULT, while i = 0 keeps the argument. Other bits are ignored.
        this(type, tapAction, data, (i & 8) != 0 ? TimeRange.DEFAULT : timeRange, componentName, null);
    }

    public ComplicationState(
            ComplicationType type, PendingIntent tapAction, ComplicationData data,
            TimeRange timeRange, ComponentName componentName, DefaultConstructorMarker defaultConstructorMarker) {
        this(type, tapAction, data, timeRange, componentName);
    }

    public abstract ComplicationData createData();

    /**
     * The default adds nothing to the builder beyond rejecting a null one.
     */
    public void applyCustomizations(ComplicationData.Builder builder) {
        Checks.checkNotNullParameter(builder, "builder");
    }

    public final ComplicationData.Builder toBuilder() {
        ComplicationData.Builder data;
        if (this.data != null) {
            data = new ComplicationData.Builder(this.data);
        } else {
            // With no existing data, the builder starts from the enum's numeric code; for example
            // SHORT_TEXT gives 3.
            data = new ComplicationData.Builder(this.type.getValue());
            data.g(this.componentName);
        }
        return data;
    }

    public final ComplicationType getType() {
        return this.type;
    }

    public final ComponentName getComponentName() {
        return this.componentName;
    }

    public final boolean isTapActionLost() {
        return this.tapActionLost;
    }

    public final TimeRange getTimeRange() {
        return this.timeRange;
    }

    public final PendingIntent getTapAction() {
        return this.tapAction;
    }

    public final ComplicationData getData() {
        return this.data;
    }

    public final void setData(ComplicationData complicationData) {
        this.data = complicationData;
    }
}
