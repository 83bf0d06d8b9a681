/*
 * Holds three fixed int constants as static fields.
 */
package app.res.ids;

public final class ResourceIds {

    public static final int idFirst = 2131624046;

    public static final int idSecond = 2131624048;

    public static final int idThird = 2131624057;
}
