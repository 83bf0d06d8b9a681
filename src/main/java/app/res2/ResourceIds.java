/*
 * Holds one int constant; being static final, it is inlined wherever it is read.
 */
package app.res2;

public final class ResourceIds {
   public static final int resourceId = 2131427481;
}
