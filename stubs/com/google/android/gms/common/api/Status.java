// Stand-in for Play services' Status (com.google.android.gms.common.api.Status): only what this app calls.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

/**
 * The outcome of a Play services call: the status code (0 or less is success) and the message.
 * The resolution and connection result are not carried.
 */
public final class Status implements Parcelable {
    private final int statusCode;
    private final String statusMessage;

    public Status(int code, String message, PendingIntent resolution, ConnectionResult connectionResult) {
        this.statusCode = code;
        this.statusMessage = message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(statusCode);
        dest.writeString(statusMessage);
    }

    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in.readInt(), in.readString(), null, null);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
