// Stand-in for AppCompat's TintTypedArray (the shrunk z2_2): styled attributes read by index.
package androidx.appcompat.widget;

import android.content.res.TypedArray;

public final class z2_2 {
    public final TypedArray b;

    public z2_2(TypedArray array) {
        this.b = array;
    }

    /** The resource id at index, or defValue. */
    public int i(int index, int defValue) {
        return b.getResourceId(index, defValue);
    }
}
