/*
 * A FrameLayout that adds two public fields for inset state; its two-argument constructor is the
 * one that layout inflation calls.
 */
package insets;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A frame that keeps the window insets it was given and may paint insetForeground behind them. */
public class InsetsFrameLayout extends FrameLayout {

    public Rect insetsRect;
    public Drawable insetForeground;

    public InsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
