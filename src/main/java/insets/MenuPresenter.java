/*
 * Keeps the menu's top padding in step with the stored topInset. updateTopInset has to be called
 * again whenever topInset changes or the header gains or loses children.
 */
package insets;

import android.view.View;
import android.widget.LinearLayout;

/** Lays out a navigation menu below the status bar: menuView holds the items, headerLayout the header. */
public final class MenuPresenter {

    public final View menuView;
    public final LinearLayout headerLayout;
    public int topInset;

    public MenuPresenter(View menuView, LinearLayout headerLayout) {
        this.menuView = menuView;
        this.headerLayout = headerLayout;
    }

    /** Without a header the menu itself clears the top inset; a header takes it over. */
    public void updateTopInset() {
        int top = headerLayout.getChildCount() == 0 ? topInset : 0;
        // This also sets the left and right padding to 0 and keeps the bottom padding as it is.
        menuView.setPadding(0, top, 0, menuView.getPaddingBottom());
    }
}
