/*
 * Wraps a platform Menu together with a replaceable MenuCallback. performItemAction hands the
 * tapped item and the model itself to that callback and reports whether it was handled.
 */
package ui;

import android.view.Menu;
import android.view.MenuItem;

/**
 * The items of a menu shown in a view (the navigation drawer), handing each tapped item to its
 * callback.
 */
public final class MenuModel {
    public final Menu menu;
    /**
     * Null until assigned and replaceable at any time; performItemAction reads it on each call.
     */
    public MenuCallback callback;

    public MenuModel(Menu menu) {
        this.menu = menu;
    }

    /** Returns false when there is no callback or it did not handle the item. */
    public final boolean performItemAction(MenuItem menuItem) {
        return callback != null && callback.onItemSelected(this, menuItem);
    }
}
