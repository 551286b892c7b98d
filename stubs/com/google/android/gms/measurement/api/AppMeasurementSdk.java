// Stand-in for Play services' AppMeasurementSdk (com.google.android.gms.measurement.api): only what this app calls.
package com.google.android.gms.measurement.api;

import com.google.android.gms.internal.measurement.g1_2;

public final class AppMeasurementSdk {
    public final g1_2 sdk;

    public AppMeasurementSdk(g1_2 sdk) {
        this.sdk = sdk;
    }
}
