// Stand-in for a Play Core context holder (shrunk dn1): the application context the update component uses.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class dn1 {
    public final Context a;

    public dn1(Context context) {
        a = context;
    }
}
