/*
 * Keeps a view's initial padding so that apply can add the latest insets without them piling up
 * across calls.
 */
package padding;

import android.view.View;

/** A view's own padding plus the window insets it must clear, start and end following its direction. */
public final class RelativePadding {

    public final View view;
    public final int start;
    public final int top;
    public final int end;
    public final int bottom;
    public int insetLeft;
    public int insetRight;
    public int insetBottom;

    public RelativePadding(View view) {
        this.view = view;
        start = view.getPaddingStart();
        top = view.getPaddingTop();
        end = view.getPaddingEnd();
        bottom = view.getPaddingBottom();
    }

    public void apply() {
        boolean rtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        // Insets are physical (left and right) but padding is relative. In RTL the start edge is
        // on the right, so start takes insetRight: for example, start 8 with insetRight 24 gives
        // 32.
        view.setPaddingRelative(start + (rtl ? insetRight : insetLeft), top,
                end + (rtl ? insetLeft : insetRight), bottom + insetBottom);
    }
}
