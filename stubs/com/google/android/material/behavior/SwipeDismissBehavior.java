// Stand-in for Material's SwipeDismissBehavior: the swipe direction (0 start to end, 1 end to
// start), the alpha fade distances and the dismiss callback.
package com.google.android.material.behavior;

import android.view.View;

import swipe.DismissCallback;

public class SwipeDismissBehavior {
    public int swipeDirection;
    public float alphaStartSwipeDistance;
    public float alphaEndSwipeDistance;
    public DismissCallback listener;

    /** Whether the view may be swiped away; any view may. */
    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
