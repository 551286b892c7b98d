// Stand-in for Play services' measurement SDK core (shrunk g1): runs its tasks on the app's measurement worker.
package com.google.android.gms.internal.measurement;

import app.events.MeasurementManager;

public final class g1_2 {
    public final MeasurementManager a;

    public g1_2(MeasurementManager manager) {
        this.a = manager;
    }

    public final void f(Runnable task) {
        a.worker.post(task);
    }
}
