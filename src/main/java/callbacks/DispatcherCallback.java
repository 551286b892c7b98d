/*
 * Holds one back action per screen, chosen by kind. Only the home screen uses extra state: its
 * drawer and MainActivity.lastEventTime, which the two-press exit compares against.
 */
package callbacks;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.solvinia.doheinhindi.MainActivity;

/**
 * The back callback of every screen, registered with the screen's back dispatcher. kind 2: the
 * home screen closes an open drawer, else exits on a second back within two seconds; kinds 3 (dohe
 * list), 4 (story detail) and 5 (story list): the screen finishes, back to the one that opened it.
 */
public final class DispatcherCallback {
    public final int kind;
    public final Activity activity;
    // only an enabled callback takes the back press
    public boolean enabled;

    public DispatcherCallback(int kind, Activity activity, boolean enabled) {
        this.kind = kind;
        this.activity = activity;
        this.enabled = enabled;
    }

    public final void handleOnBackPressed() {
        if (kind != 2) {
            activity.finish();
            return;
        }
        MainActivity mainActivity = (MainActivity) activity;
        View drawer = mainActivity.drawerLayout.findDrawerWithGravity(Gravity.START);
        long now = System.currentTimeMillis();
        // An open start drawer comes first: back closes it and leaves lastEventTime unchanged, so
        // that press does not count toward exiting.
        if (drawer != null && DrawerLayout.isDrawerOpen(drawer)) {
            mainActivity.drawerLayout.closeDrawers();
        } else if (now - mainActivity.lastEventTime < 2000) {
            mainActivity.finish();
        } else {
            mainActivity.lastEventTime = now;
            Toast.makeText(mainActivity, "Press back again to exit", Toast.LENGTH_SHORT).show();
        }
    }
}
