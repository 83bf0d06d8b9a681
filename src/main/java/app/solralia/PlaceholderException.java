/*
 * Unchecked exception type that can carry an optional message.
 */
package app.solralia;

public final class PlaceholderException extends RuntimeException {
   public PlaceholderException() {
   }

   public PlaceholderException(String message) {
      super(message);
   }
}
