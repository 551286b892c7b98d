// Stand-in for Material's Snackbar (shrunk j6.m): a bar at the bottom of its parent around a SnackbarContentLayout,
// shown and dismissed through the SnackbarManager (o_2), without animation.
package j6;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.solvinia.doheinhindi.R;

public final class m_2 {
    /** Theme attributes of the snackbar's button and text styles. */
    public static final int[] C = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};
    public final ViewGroup parent;
    /** The snackbar's view; child 0 is the content layout. */
    public final FrameLayout i;
    /** Duration: -2 indefinite, -1 short, 0 long, or milliseconds. */
    public int k;
    public final AccessibilityManager A;
    /** Whether it has an action. */
    public boolean B;
    public final g_2 t = new g_2(this);

    public m_2(Context context, ViewGroup parent, View content, SnackbarContentLayout contentViewCallback) {
        this.parent = parent;
        i = new FrameLayout(context);
        i.addView(content);
        A = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    final void show() {
        if (i.getParent() == null) parent.addView(i, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        o_2.b().onShown(t);
    }

    final void hide() {
        parent.removeView(i);
        o_2.b().onDismissed(t);
    }
}
