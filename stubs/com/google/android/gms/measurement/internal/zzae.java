package com.google.android.gms.measurement.internal;

// Stand-in for Play services measurement's conditional user property parcel (zzae): the app, the origin
// and the property it sets.
public final class zzae {

    public final String packageName;
    public final String origin;
    public final zzno property;

    public zzae(String packageName, String origin, zzno property) {
        this.packageName = packageName;
        this.origin = origin;
        this.property = property;
    }
}
