// Stand-in for AppCompat's ActionBarDrawerToggle (shrunk g.d): the toolbar's navigation icon
// opens and closes the start drawer and turns with it.
package g;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Toolbar;

import androidx.drawerlayout.widget.DrawerLayout;

import com.solvinia.doheinhindi.R;

public final class d_2 implements DrawerLayout.DrawerListener, View.OnClickListener {
    public final c_2 a;
    public final DrawerLayout b;
    /** The icon, a rotate drawable turned by its level. */
    public final Drawable c;
    /** Content descriptions while closed (d) and open (e). */
    public final int d = R.string.drawer_open;
    public final int e = R.string.drawer_close;
    /** Set once the "icon not visible" warning is logged. */
    public boolean f;

    public d_2(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        a = new c_2(toolbar);
        b = drawerLayout;
        c = activity.getDrawable(R.drawable.ic_drawer);
        toolbar.setNavigationOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        View drawer = b.f(Gravity.START);
        if (drawer == null) {
            return;
        }
        if (DrawerLayout.o(drawer)) {
            b.d();
        } else {
            b.openDrawer(drawer);
        }
    }

    @Override
    public final void onDrawerSlide(View drawer, float offset) {
        e(offset);
        a.d(c, offset == 1f ? e : d);
    }

    /** Sets the icon's position: 0 closed, 1 open. */
    public final void e(float position) {
        c.setLevel(Math.round(position * 10000));
    }
}
