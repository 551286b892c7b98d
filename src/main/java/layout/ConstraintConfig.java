/*
 * Snapshots a ConstraintLayout's children into a map keyed by view id, copying each child's params
 * so that later changes to a view leave the stored copy alone.
 */
package layout;

import android.util.SparseArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The constraints of a layout's children by view id: a copy of each child's layout params. */
public final class ConstraintConfig {

    public final SparseArray<RelativeLayout.LayoutParams> constraints = new SparseArray<>();

    public void readFrom(ConstraintLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            // Children with the same id overwrite each other, so children without an id all share
            // the single View.NO_ID entry.
            constraints.put(child.getId(), new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) child.getLayoutParams()));
        }
    }
}
