package com.google.android.gms.measurement.internal;

// Stand-in for Play services measurement's app metadata parcel (zzaj): only named by MeasurementService.
public final class zzaj {
}
