// Stand-in for Play Core's AppUpdateManager provider (shrunk p6.c): one manager per component.
package p6;

import com.google.android.gms.internal.ads.dn1;

import o6.e_2;

public final class c_2 {
    private e_2 manager;

    public c_2(dn1 context) {}

    public final synchronized Object zza() {
        if (manager == null) manager = new e_2();
        return manager;
    }
}
