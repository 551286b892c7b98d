// Stand-in for AndroidX's DefaultItemAnimator (shrunk t1.k): rows fade in as they are added.
package t1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class k_2 extends RecyclerView.ItemAnimator {
    @Override
    public void animateAdd(View view) {
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(120);
    }
}
