package com.google.android.gms.measurement.internal;

// Stand-in for Play services measurement's event parcel (zzbd): only named by MeasurementService.
public final class zzbd {
}
