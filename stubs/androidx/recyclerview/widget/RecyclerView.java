// Stand-in for AndroidX's RecyclerView: builds one row view per adapter position at once and places
// them in a scrolling grid of the layout manager's column count.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

public class RecyclerView extends ScrollView {
    /** The row views, in adapter order. */
    public final GridLayout rows;
    public Adapter adapter;
    public LayoutManager layoutManager;
    public ItemAnimator itemAnimator;
    public final ArrayList<ItemDecoration> decorations = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new GridLayout(context);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Ignored here; in RecyclerView the flag lets it skip relayout when adapter contents change.
     */
    public void setHasFixedSize(boolean fixedSize) {
    }

    public void setItemAnimator(ItemAnimator animator) {
        itemAnimator = animator;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        rebuild();
    }

    public void setLayoutManager(LayoutManager manager) {
        layoutManager = manager;
        rebuild();
    }

    public void setAdapter(Adapter newAdapter) {
        // Later data changes never show: this Adapter has no notify methods, so only setting the
        // adapter again rebuilds.
        adapter = newAdapter;
        rebuild();
    }

    /** Rebuilds the rows once both an adapter and a layout manager are set. */
    @SuppressWarnings("unchecked")
    public final void rebuild() {
        rows.removeAllViews();
        if (adapter == null || layoutManager == null) {
            return;
        }
        rows.setColumnCount(layoutManager.spanCount);
        // Every position gets its own view at once, none is recycled, and the view type is always
        // 0; RecyclerView creates views only for visible rows and asks the adapter for each one's
        // type.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(rows, 0);
            adapter.onBindViewHolder(holder, position);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            Rect offsets = new Rect();
            for (ItemDecoration decoration : decorations) {
                decoration.getItemOffsets(offsets, holder.itemView, this);
            }
            params.setMargins(offsets.left, offsets.top, offsets.right, offsets.bottom);
            rows.addView(holder.itemView, params);
            if (itemAnimator != null) {
                itemAnimator.animateAdd(holder.itemView);
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public static class LayoutManager {
        public int spanCount = 1;
    }

    public abstract static class ItemDecoration {
        /** Fills outRect with the space to leave around the row view. */
        public abstract void getItemOffsets(Rect outRect, View view, RecyclerView parent);
    }

    public abstract static class ItemAnimator {
        /** Animates a row view just added. */
        public abstract void animateAdd(View view);
    }
}
