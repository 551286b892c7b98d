// Stand-in for Play services' app set ID info (com.google.android.gms.appset.zzc): only what this app calls.
package com.google.android.gms.appset;

import android.os.Parcel;
import android.os.Parcelable;

/** The app set service's answer: y the ID, z its scope (1 app, 2 developer). */
public final class zzc implements Parcelable {
    public final String y;
    public final int z;

    public zzc(String id, int scope) {
        this.y = id;
        this.z = scope;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(y);
        dest.writeInt(z);
    }

    public static final Parcelable.Creator<zzc> CREATOR = new Parcelable.Creator<zzc>() {
        @Override
        public zzc createFromParcel(Parcel in) {
            return new zzc(in.readString(), in.readInt());
        }

        @Override
        public zzc[] newArray(int size) {
            return new zzc[size];
        }
    };
}
