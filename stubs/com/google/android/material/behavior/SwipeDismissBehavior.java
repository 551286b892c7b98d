// Stand-in for Material's SwipeDismissBehavior: the swipe direction (C: 0 start to end, 1 end to
// start), the alpha fade distances (E start, F end) and the dismiss callback (z).
package com.google.android.material.behavior;

import android.view.View;

import swipe.DismissCallback;

public class SwipeDismissBehavior {
    public int C;
    public float E;
    public float F;
    public DismissCallback z;

    /** Whether the view may be swiped away; any view may. */
    public boolean w(View view) {
        return true;
    }
}
