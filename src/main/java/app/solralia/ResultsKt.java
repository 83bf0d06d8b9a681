/*
 * Wraps a non-null throwable as a Result failure object.
 */
package app.solralia;

import intrinsics.Checks;

public final class ResultsKt {
   public static final Object createFailure(Throwable exception) {
      Checks.checkNotNullParameter(exception, "exception");
      return new Result.Failure(exception);
   }
}
