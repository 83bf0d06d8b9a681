/*
 * Encodes an outcome as a plain Object: a success is the value itself, returned unchanged by of,
 * and a failure is a Failure wrapping a throwable. The static checks only test for Failure, so any
 * other value, null included, counts as success.
 */
package app.solralia;

import java.io.Serializable;

import intrinsics.Checks;
import intrinsics.DefaultConstructorMarker;

public final class Result<T> implements Serializable {
   public static final Result.Companion Companion = new Result.Companion((DefaultConstructorMarker)null);

   public static <T> Object of(Object value) {
      return value;
   }

   public static final Throwable exceptionOrNull(Object value) {
      return (value instanceof Result.Failure) ? ((Result.Failure)value).exception : null;
   }

   public static final boolean isFailure(Object value) {
      return value instanceof Result.Failure;
   }

   public static final boolean isSuccess(Object value) {
      return !(value instanceof Result.Failure);
   }

   public static final class Companion {
      public Companion() {
      }

      /**
       * The marker overload only delegates to the no-argument constructor; Companion holds no
       * state.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * Equality and hash come from the wrapped exception, so two Failure objects with equal
    * exceptions compare equal.
    */
   public static final class Failure implements Serializable {
      public final Throwable exception;

      public Failure(Throwable exception) {
         Checks.checkNotNullParameter(exception, "exception");
         this.exception = exception;
      }

      @Override
      public boolean equals(Object other) {
         return other instanceof Result.Failure && Checks.areEqual(this.exception, ((Result.Failure)other).exception);
      }

      @Override
      public int hashCode() {
         return this.exception.hashCode();
      }

      @Override
      public String toString() {
         return "Failure(" + this.exception + ')';
      }
   }
}
