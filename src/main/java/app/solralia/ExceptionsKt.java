/*
 * Attaches one throwable to another as suppressed, via the platform implementations, after null
 * checks; passing the same throwable as both arguments does nothing.
 */
package app.solralia;

import intrinsics.Checks;
import platform.Platforms;

public class ExceptionsKt {
    public static final void addSuppressed(Throwable throwable, Throwable exception) {
        Checks.checkNotNullParameter(throwable, "<this>");
        Checks.checkNotNullParameter(exception, "exception");
        if(throwable != exception) {
            Platforms.IMPLEMENTATIONS.addSuppressed(throwable, exception);
        }
    }
}
