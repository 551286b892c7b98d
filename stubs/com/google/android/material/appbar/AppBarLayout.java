// Stand-in for Material's AppBarLayout: only the insets it keeps (E), its status-bar foreground (S)
// and the top inset.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import insets.InsetsSnapshot;

public class AppBarLayout extends LinearLayout {
    public InsetsSnapshot E;
    public Drawable S;

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getTopInset() {
        return E != null ? E.top() : 0;
    }
}
