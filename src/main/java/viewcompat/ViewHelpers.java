/*
 * Static helpers over View: a weak-keyed registry for per-view state, plus thin forwards to the
 * platform's inset dispatch and horizontal offset calls.
 */
package viewcompat;

import android.view.View;

import insets.InsetsSnapshot;

import java.util.WeakHashMap;

public final class ViewHelpers {

    /** Per-view state kept without holding the views alive. */
    public static final WeakHashMap viewRegistry = new WeakHashMap();

    /** Hands the insets to the view and, through it, to its children. */
    public static void dispatchInsets(View view, InsetsSnapshot insets) {
        // Unwraps the snapshot through impl to reach the platform WindowInsets the view expects.
        view.dispatchApplyWindowInsets(insets.impl.insets);
    }

    public static void offsetHorizontally(View view, int offset) {
        // Shifts both horizontal edges by offset pixels, right when positive and left when
        // negative, without a new layout pass.
        view.offsetLeftAndRight(offset);
    }
}
