/*
 * Copies a TimeRange's bounds onto a ComplicationData builder as epoch milliseconds, skipping an
 * unbounded start or end; a null range leaves the builder untouched.
 */
package complication;

import android.support.wearable.complications.ComplicationData;

import java.time.Instant;

import runtime.Checks;

public final class TimeRangeUtils {
    public static final void applyTimeRange(TimeRange timeRange, ComplicationData.Builder data) {
        Checks.checkNotNullParameter(data, "data");
        if (timeRange != null) {
            // Instant.MIN and Instant.MAX overflow toEpochMilli, which would throw
            // ArithmeticException, so they are filtered out first.
            if (timeRange.getStart().compareTo(Instant.MIN) > 0) {
                data.t(timeRange.getStart().toEpochMilli());
            }
            if (!Checks.areEqual(timeRange.getEnd(), Instant.MAX)) {
                data.h(timeRange.getEnd().toEpochMilli());
            }
        }
    }
}
