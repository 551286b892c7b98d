package com.google.android.gms.measurement.internal;

// Stand-in for Play services measurement's user property parcel (zzno): name, value and origin.
public final class zzno {

    public final String name;
    public final Object value;
    public final String origin;

    public zzno(String name, Object value, String origin) {
        this.name = name;
        this.value = value;
        this.origin = origin;
    }
}
