/*
 * Keeps one PackageQuery for the whole process, built lazily on the first fromContext call.
 */
package app.packageinfo;

import android.content.Context;

public class PackageQueryHolder
{
    public static PackageQueryHolder instance;
    public PackageQuery packageQuery;
    
    static {
        PackageQueryHolder.instance = new PackageQueryHolder();
    }
    
    public PackageQueryHolder() {
        this.packageQuery = null;
    }
    
    public static PackageQuery fromContext(final Context context) {
        return PackageQueryHolder.instance.getOrCreate(context);
    }
    
    /**
     * synchronized so that concurrent first calls build only one PackageQuery. The first caller's
     * context decides what it wraps, preferring its application context, and later contexts are
     * ignored.
     */
    public final synchronized PackageQuery getOrCreate(final Context context) {
        if (this.packageQuery == null) {
            Context applicationContext;
            if (context.getApplicationContext() != null) {
                applicationContext = context.getApplicationContext();
            }
            else {
                applicationContext = context;
            }
            this.packageQuery = new PackageQuery(applicationContext);
        }
        return this.packageQuery;
    }
}
