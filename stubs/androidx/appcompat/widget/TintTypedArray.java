// Stand-in for AppCompat's TintTypedArray: styled attributes read by index.
package androidx.appcompat.widget;

import android.content.res.TypedArray;

public final class TintTypedArray {
    public final TypedArray wrapped;

    /**
     * Public here; AppCompat builds these only through its static obtain methods.
     */
    public TintTypedArray(TypedArray array) {
        this.wrapped = array;
    }

    public int getResourceId(int index, int defValue) {
        return wrapped.getResourceId(index, defValue);
    }
}
