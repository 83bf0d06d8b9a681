/*
 * Holds the string resource id whose text marks which provider meta-data entries AppInitializer
 * loads.
 */
package app.startup;

public final class StringIds {
   public static final int metaDataValueRes = 2131886108;
}
