/*
 * Binds a caller-owned list of model objects to RecyclerView rows, using one of three layouts
 * fixed by kind. Taps are reported by position to a listener that may be set after construction.
 * The list is read on every bind and count, so edits show once the caller notifies the adapter.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvinia.doheinhindi.R;
import com.solvinia.doheinhindi.model.DataObj;
import com.solvinia.doheinhindi.model.ImageTitle;

import java.util.List;

/**
 * The rows of the app's lists. kind 1: home grid cells (ImageTitle: picture over title); kind 2:
 * dohe rows (DataObj: the text only); kind 3: story rows (DataObj: picture and title). A tapped row
 * gives its position to the click listener.
 */
public final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List items;
    public final int kind;
    /**
     * Null until setOnItemClickListener is called; taps before then do nothing.
     */
    public OnItemClickListener listener;

    public ItemAdapter(Context context, List items, int kind) {
        this.context = context;
        this.items = items;
        this.kind = kind;
    }

    public final void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kind 1 uses the grid cell layout. Kinds 2 and 3 share the row layout, which also holds
        // itemImage.
        int layout = kind == 1 ? R.layout.item_grid : R.layout.item_row;
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView image = holder.itemView.findViewById(R.id.itemImage);
        TextView title = holder.itemView.findViewById(R.id.itemTitle);
        // The list must hold ImageTitle objects for kind 1 and DataObj objects for every other
        // kind, or the casts throw ClassCastException.
        if (kind == 1) {
            ImageTitle item = (ImageTitle) items.get(position);
            image.setImageResource(item.imageId);
            title.setText(item.title);
        } else {
            DataObj item = (DataObj) items.get(position);
            title.setText(item.title);
            // Kind 2 hides the picture, so a dohe row shows only its title text.
            if (kind == 2) {
                image.setVisibility(View.GONE);
            } else {
                image.setImageResource(item.imageId);
            }
        }
        // The listener is read at tap time, not bind time, so one set later still receives taps.
        // The position reported is the one this bind used.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
