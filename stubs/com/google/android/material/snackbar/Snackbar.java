// Stand-in for Material's Snackbar: a bar at the bottom of its parent around a SnackbarContentLayout,
// shown and dismissed through the SnackbarManager, without animation.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import com.solvinia.doheinhindi.R;

public final class Snackbar {
    /** Theme attributes of the snackbar's button and text styles. */
    public static final int[] SNACKBAR_CONTENT_STYLE_ATTRS = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};
    public final ViewGroup targetParent;
    /** The snackbar's view; child 0 is the content layout. */
    public final FrameLayout view;
    /** Duration: -2 indefinite, -1 short, 0 long, or milliseconds. */
    public int duration;
    public final AccessibilityManager accessibilityManager;
    public boolean hasAction;
    /** How the SnackbarManager shows and dismisses this snackbar (events: 1 action, 2 timeout, 4 replaced). */
    public final SnackbarManager.Callback managerCallback = new SnackbarManager.Callback() {
        @Override
        public void show() {
            Snackbar.this.show();
        }

        @Override
        public void dismiss(int event) {
            // The event goes nowhere here, since this stub keeps no callbacks; Material's Snackbar
            // animates the view out and passes the event on to its added callbacks.
            hide();
        }
    };

    public Snackbar(Context context, ViewGroup parent, View content, SnackbarContentLayout contentViewCallback) {
        this.targetParent = parent;
        view = new FrameLayout(context);
        view.addView(content);
        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    final void show() {
        if (view.getParent() == null) targetParent.addView(view, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        SnackbarManager.getInstance().onShown(managerCallback);
    }

    final void hide() {
        targetParent.removeView(view);
        SnackbarManager.getInstance().onDismissed(managerCallback);
    }
}
