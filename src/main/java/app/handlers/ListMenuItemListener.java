/*
 * Whichever item is tapped, the privacy options form is shown; returning true marks the click as
 * handled.
 */
package app.handlers;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.appset.MainCallbacks;

import com.solvinia.doheinhindi.MyListActivity;

/** MyListActivity's "more" popup: opens the privacy options form; a form error is toasted. */
public final class ListMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final MyListActivity activity;

    public ListMenuItemListener(MyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        activity.consentManager.showPrivacyOptionsForm(activity,
                new MainCallbacks(9, new ToastConsentCallback(activity)));
        return true;
    }
}
