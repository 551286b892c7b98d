// Stand-in for Play Core's app-update component (shrunk l7.c): E provides the AppUpdateManager.
package l7;

import com.google.android.gms.internal.ads.dn1;

public final class c_2 {
    public final Object E;

    public c_2(dn1 context) {
        E = new p6.c_2(context);
    }
}
