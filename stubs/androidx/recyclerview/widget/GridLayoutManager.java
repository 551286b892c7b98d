// Stand-in for AndroidX's GridLayoutManager: the home grid's two columns.
package androidx.recyclerview.widget;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager() {
        super(VERTICAL);
        // Fixed at two columns; AndroidX takes the span count as an argument.
        spanCount = 2;
    }
}
