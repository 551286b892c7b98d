package adapters;

/**
 * Told the position of a tapped list row.
 */
public interface OnItemClickListener {
    void onItemClick(int index);
}
