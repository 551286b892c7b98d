/*
 * Compares the installed long version code of Play services against a minimum. The shared instance
 * holds no state, so one object serves every caller.
 */
package availability;

import android.content.Context;
import android.content.pm.PackageManager;

/** Tells whether Play services can serve a call, from what the package manager knows of it. */
public final class ServiceAvailability {
    public static final String PACKAGE = "com.google.android.gms";
    public static final ServiceAvailability instance = new ServiceAvailability();

    /** 0 when Play services is installed at minVersion or later, 2 when it is older, 1 when missing. */
    public final int check(Context context, int minVersion) {
        try {
            // With 210000 installed and minVersion 200000 the result is 0; flag 0 asks for no
            // extra package details.
            return context.getPackageManager().getPackageInfo(PACKAGE, 0).getLongVersionCode() < minVersion ? 2 : 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
