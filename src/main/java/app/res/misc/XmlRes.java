/*
 * Declares a single int constant, ID, among the resource-ID holders.
 */
package app.res.misc;

public final class XmlRes {
    public static final int ID = 2131623982;
}
