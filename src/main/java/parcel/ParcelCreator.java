/*
 * A Parcelable.Creator for DataObj: createFromParcel hands the parcel to DataObj's own
 * constructor, and newArray returns a null-filled typed array of the requested size.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvinia.doheinhindi.model.DataObj;

/**
 * Parcelable creators of the app's models, chosen by kind. Kind 2 rebuilds a DataObj.
 */
public final class ParcelCreator implements Parcelable.Creator<DataObj> {
    /** kind: 2 (DataObj), the only kind the app uses. */
    public ParcelCreator(int kind) {
    }

    @Override
    public final DataObj createFromParcel(Parcel in) {
        return new DataObj(in);
    }

    @Override
    public final DataObj[] newArray(int size) {
        return new DataObj[size];
    }
}
