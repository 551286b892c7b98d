// Stand-in for AndroidX's DefaultItemAnimator: rows fade in as they are added.
package androidx.recyclerview.widget;

import android.view.View;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
    @Override
    public void animateAdd(View view) {
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(120);
    }
}
