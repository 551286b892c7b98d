// Stand-in for Play services' app set ID request (com.google.android.gms.appset.zza): only what this app calls.
package com.google.android.gms.appset;

import android.os.Parcel;

/** The request sent to the app set service: y the client version, z the calling package (null: unset). */
public final class zza {
    public final String y;
    public final String z;

    public zza(String version, String packageName) {
        this.y = version;
        this.z = packageName;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(y);
        dest.writeString(z);
    }
}
