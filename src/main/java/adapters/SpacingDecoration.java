/*
 * Adds a fixed bottom gap to each RecyclerView item.
 */
package adapters;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the given number of pixels below every row.
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        // Only the bottom offset is set, so the last row gets the gap as well.
        outRect.bottom = spacing;
    }
}
