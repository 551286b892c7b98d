// Stand-in for AppCompat's ActionBarDrawerToggle toolbar delegate (shrunk g.c): the drawer icon
// lives in the toolbar's navigation button.
package g;

import android.graphics.drawable.Drawable;
import android.widget.Toolbar;

public final class c_2 {
    public final Toolbar toolbar;

    public c_2(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    /** Whether the navigation button can show: a toolbar always has one. */
    public final boolean g() {
        return true;
    }

    /** Shows the icon with the content description string. */
    public final void d(Drawable icon, int descriptionRes) {
        toolbar.setNavigationIcon(icon);
        toolbar.setNavigationContentDescription(descriptionRes);
    }
}
