// Stand-in for AndroidX's LinearLayoutManager: one row per line.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    /** The app lists vertically only (orientation 1). */
    public LinearLayoutManager(int orientation) {
    }

    public LinearLayoutManager(Context context) {
    }
}
