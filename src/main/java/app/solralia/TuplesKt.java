/*
 * Shorthand that builds a Pair from two values.
 */
package app.solralia;

public final class TuplesKt {
   public static final <A, B> Pair<A, B> to(A first, B second) {
      return new Pair<>(first, second);
   }
}
