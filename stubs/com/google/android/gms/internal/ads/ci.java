package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

// Stand-in for Play services' package manager wrapper (com.google.android.gms.internal.ads.ci): only what
// this app calls.
public final class ci {

    public final Context context;

    public ci(Context context) {
        this.context = context;
    }

    /** Package info of the named package, read with the given flags. */
    public final PackageInfo d(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }
}
