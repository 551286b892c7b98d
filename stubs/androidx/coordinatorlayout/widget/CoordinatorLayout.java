// Stand-in for AndroidX's CoordinatorLayout: a frame that snackbars attach to.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * No child Behaviors run here, unlike in CoordinatorLayout.
 */
public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
