// Stand-in for AndroidX's LinearLayoutManager: one row per line.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;

    /** The app lists vertically only. */
    public LinearLayoutManager(int orientation) {
    }

    /**
     * Both constructors drop their argument; AndroidX keeps the orientation it is given and lays
     * rows out along it.
     */
    public LinearLayoutManager(Context context) {
    }
}
