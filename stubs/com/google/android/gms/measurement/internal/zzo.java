package com.google.android.gms.measurement.internal;

// Stand-in for Play services measurement's app info parcel (zzo): only the app it names.
public final class zzo {

    public final String packageName;

    public zzo(String packageName) {
        this.packageName = packageName;
    }
}
