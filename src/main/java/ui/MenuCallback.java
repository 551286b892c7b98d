/*
 * Callback interface for a MenuModel; MenuModel.performItemAction forwards a tapped item to
 * onItemSelected and returns its answer unchanged.
 */
package ui;

import android.view.MenuItem;

/**
 * Told of what happens in a menu model: an item chosen, a change of presentation mode.
 */
public interface MenuCallback {
    /** Returns true when the item was handled. */
    boolean onItemSelected(MenuModel menuModel, MenuItem menuItem);

    void onModeChange(MenuModel menuModel);
}
