/*
 * Attaches one throwable to another as suppressed by calling Throwable's methods through
 * reflection. The nested holder looks up the Method objects once, in its static initializer, and
 * every caller shares them. addSuppressed reads the cached Method and does nothing when none was
 * found. Any failure is rethrown through sneakyThrow, and now returns a fresh
 * DefaultReportStrategy on each call.
 */
package util.exception;

import checks.Checks;

import java.lang.reflect.Method;

import report.DefaultReportStrategy;
import report.ReportStrategy;
import v4.ArrayExtensions;

public class SuppressedExceptions {

    /**
     * The static fields are filled the first time this class is initialized, so the reflective
     * scans run once rather than per call.
     */
    public static final class ThrowableMethods {

        public static final ThrowableMethods INSTANCE;

        /**
         * Null when no public addSuppressed with a single Throwable parameter was found.
         */
        public static final Method addSuppressed;

        /**
         * Null when no public method named getSuppressed was found.
         */
        public static final Method getSuppressed;

        // Looks up Throwable.addSuppressed(Throwable) and Throwable.getSuppressed() reflectively
        static {
            ThrowableMethods throwableMethods = new ThrowableMethods();
            INSTANCE = throwableMethods;
            Method[] methods = Throwable.class.getMethods();
            Checks.checkNotNullExpressionValue(methods, "throwableMethods");
            int length = methods.length;
            int index = 0;
            Method addSuppressedMethod = null;
            while (true) {
                if (index >= length) {
                    break;
                }
                Method method = methods[index];
                if (Checks.areEqual(method.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    Checks.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                    // A method matches only when its parameter types, reduced by singleOrNull,
                    // equal Throwable.class, and the loop stops at the first match.
                    if (Checks.areEqual(ArrayExtensions.singleOrNull(parameterTypes), Throwable.class)) {
                        addSuppressedMethod = method;
                        break;
                    }
                }
                index++;
            }
            addSuppressed = addSuppressedMethod;
            int length2 = methods.length;
            int index2 = 0;
            Method getSuppressedMethod = null;
            while (true) {
                if (index2 >= length2) {
                    break;
                } else if (Checks.areEqual(methods[index2].getName(), "getSuppressed")) {
                    getSuppressedMethod = methods[index2];
                    break;
                } else {
                    index2++;
                }
            }
            getSuppressed = getSuppressedMethod;
        }

        public ThrowableMethods() {
        }
    }

    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Checks.checkNotNullParameter(cause, "cause");
            Checks.checkNotNullParameter(exception, "exception");
            Method method = ThrowableMethods.addSuppressed;
            // When the lookup found nothing, the call returns quietly and exception is not
            // recorded on cause.
            if (method != null) {
                // Calls cause.addSuppressed(exception) through reflection.
                method.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            // Everything thrown in the try block leaves through here unchanged, including the
            // null-parameter checks and reflection failures such as InvocationTargetException,
            // which is not unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    public ReportStrategy now() {
        return new DefaultReportStrategy();
    }

    // Rethrows any throwable without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // with its real type and the declared RuntimeException is never returned.
        throw (T) thrown;
    }
}
