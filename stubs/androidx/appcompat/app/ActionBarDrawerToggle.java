// Stand-in for AppCompat's ActionBarDrawerToggle: the toolbar's navigation icon opens and closes
// the start drawer and turns with it.
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Toolbar;

import androidx.drawerlayout.widget.DrawerLayout;

import com.solvinia.doheinhindi.R;

public final class ActionBarDrawerToggle implements DrawerLayout.DrawerListener, View.OnClickListener {
    public final ToolbarCompatDelegate activityImpl;
    public final DrawerLayout drawerLayout;
    /** The icon, a rotate drawable turned by its level. */
    public final Drawable slider;
    /** Content descriptions while closed (open) and open (close). */
    public final int openDrawerContentDescRes = R.string.drawer_open;
    public final int closeDrawerContentDescRes = R.string.drawer_close;
    /** Set once the "icon not visible" warning is logged. */
    public boolean warnedForDisplayHomeAsUp;

    /**
     * AppCompat's constructor also takes the open and close description string ids; here they are
     * fixed to drawer_open and drawer_close, and the icon is fixed to ic_drawer.
     */
    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        activityImpl = new ToolbarCompatDelegate(toolbar);
        this.drawerLayout = drawerLayout;
        slider = activity.getDrawable(R.drawable.ic_drawer);
        toolbar.setNavigationOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        View drawer = drawerLayout.findDrawerWithGravity(Gravity.START);
        if (drawer == null) {
            return;
        }
        if (DrawerLayout.isDrawerOpen(drawer)) {
            drawerLayout.closeDrawers();
        } else {
            drawerLayout.openDrawer(drawer);
        }
    }

    @Override
    public final void onDrawerSlide(View drawer, float offset) {
        setPosition(offset);
        // AppCompat changes the description in onDrawerOpened and onDrawerClosed; here the icon
        // and description are set on each slide, which this DrawerLayout sends only at 0 or 1.
        activityImpl.setActionBarUpIndicator(slider, offset == 1f ? closeDrawerContentDescRes : openDrawerContentDescRes);
    }

    /** Sets the icon's position: 0 closed, 1 open. */
    public final void setPosition(float position) {
        slider.setLevel(Math.round(position * 10000));
    }

    /** The toolbar delegate: the drawer icon lives in the toolbar's navigation button. */
    public static final class ToolbarCompatDelegate {
        public final Toolbar toolbar;

        public ToolbarCompatDelegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** Whether the navigation button can show: a toolbar always has one. */
        public final boolean isNavigationVisible() {
            return true;
        }

        /** Shows the icon with the content description string. */
        public final void setActionBarUpIndicator(Drawable icon, int descriptionRes) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(descriptionRes);
        }
    }
}
