/*
 * Holds a list entry: a title plus either a story or an image id, depending on the constructor. A
 * copy rebuilt from a Parcel comes back with story null and imageId 0.
 */
package com.solvinia.doheinhindi.model;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreator;

public class DataObj implements Parcelable {

    public final String title ;
    public String story;
    public int imageId;

    public DataObj(String title, String story) {
        this.title=title;
        this.story=story;
    }

    public DataObj(String title, int imageId) {
        this.title=title;
        this.imageId=imageId;
    }

    public DataObj(Parcel in) {
        this.title = in.readString();
    }

    public static final Creator<DataObj> CREATOR = new ParcelCreator(2);

    @Override
    public final int describeContents() {
        // No file descriptors are written, hence 0.
        return 0;
    }

    // Only the title is written to the parcel
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
    }
}
