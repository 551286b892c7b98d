// Stand-in for Play services' measurement log-event task (shrunk q1): only what this app calls.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class q1_2 implements Runnable {
    public final g1_2 a;
    public final String b;
    public final String c;
    public final Bundle d;

    public q1_2(g1_2 sdk, String origin, String name, Bundle params) {
        this.a = sdk;
        this.b = origin;
        this.c = name;
        this.d = params;
    }

    @Override
    public final void run() {
        a.a.events.logEventInternal(b, c, d, true, true, System.currentTimeMillis());
    }
}
