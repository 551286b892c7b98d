// Stand-in for Play services' engagement time tracker (shrunk r3): only what this app calls.
package com.google.android.gms.internal.ads;

import app.events.SessionManager;
import app.events.AppMeasurementHost;
import app.events.DelayedTask;

public final class r3_2 {
    // the engagement update task (DelayedTask kind 0)
    public final Object A;
    // the session component
    public final Object B;
    // elapsedRealtime when the current engaged stretch began
    public long y;
    // elapsedRealtime engagement was last counted up to
    public long z;
    public long engagedTime;

    public r3_2(SessionManager owner) {
        B = owner;
        A = new DelayedTask(this, (AppMeasurementHost) owner.host, 0);
    }

    /** Counts the time since z as engaged (under a second only with force); report logs the total. */
    public final void c(long now, boolean report, boolean force) {
        if (z == 0) {
            z = now;
            return;
        }
        if (now - z < 1000L && !force) {
            return;
        }
        engagedTime += now - z;
        z = now;
        if (report) {
            ((SessionManager) B).getLogger().verbose.logWithValue(engagedTime, "Recording user engagement, ms");
        }
    }
}
