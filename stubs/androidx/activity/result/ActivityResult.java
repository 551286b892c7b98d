// Stand-in for AndroidX's ActivityResult (androidx.activity.result.ActivityResult): only what this app calls.
package androidx.activity.result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/** What a started activity answered: y the result code, z the data (may be null). */
public final class ActivityResult implements Parcelable {
    public final int y;
    public final Intent z;

    public ActivityResult(int resultCode, Intent data) {
        this.y = resultCode;
        this.z = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(y);
        dest.writeTypedObject(z, flags);
    }

    public static final Parcelable.Creator<ActivityResult> CREATOR = new Parcelable.Creator<ActivityResult>() {
        @Override
        public ActivityResult createFromParcel(Parcel in) {
            return new ActivityResult(in.readInt(), in.readTypedObject(Intent.CREATOR));
        }

        @Override
        public ActivityResult[] newArray(int size) {
            return new ActivityResult[size];
        }
    };
}
