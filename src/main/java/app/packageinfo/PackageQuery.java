/*
 * Forwards lookups by package name to the PackageManager of the stored context. Each one throws
 * NameNotFoundException when no installed package has that name.
 */
package app.packageinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageQuery
{
    public final Context context;
    
    public PackageQuery(final Context context) {
        this.context = context;
    }
    
    public ApplicationInfo getApplicationInfo(final String packageName, final int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }
    
    public CharSequence getApplicationLabel(final String packageName) throws PackageManager.NameNotFoundException {
        // The label needs an ApplicationInfo, so that is fetched first with flags 0.
        return this.context.getPackageManager().getApplicationLabel(this.context.getPackageManager().getApplicationInfo(packageName, 0));
    }
    
    public PackageInfo getPackageInfo(final String packageName, final int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }
}
