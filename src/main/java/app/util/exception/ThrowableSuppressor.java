/*
 * Attaches one throwable to another as suppressed, once both are checked non-null.
 */
package app.util.exception;

import internal.Checks;

import util.exception.SuppressedExceptions;

public class ThrowableSuppressor extends SuppressedExceptions {

    @Override
    public void addSuppressed(Throwable cause, Throwable exception) {
        Checks.checkParameterNotNull(cause, "cause");
        Checks.checkParameterNotNull(exception, "exception");
        // Throwable.addSuppressed rejects a throwable suppressing itself.
        cause.addSuppressed(exception);
    }
}
