// Stand-in for Material's AppBarLayout: only the insets it keeps, its status-bar foreground
// and the top inset.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import insets.InsetsSnapshot;

public class AppBarLayout extends LinearLayout {
    public InsetsSnapshot lastInsets;
    public Drawable statusBarForeground;

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getTopInset() {
        return lastInsets != null ? lastInsets.top() : 0;
    }
}
