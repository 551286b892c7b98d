// Stand-in for AndroidX's DrawerLayout: the content plus drawers (children with a horizontal
// layout_gravity); a drawer is shown while open and gone while closed.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class DrawerLayout extends FrameLayout {
    public final ArrayList<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (gravityOf(child) != 0) {
                // Drawers start GONE here; AndroidX keeps a closed drawer laid out beyond its
                // edge.
                child.setVisibility(GONE);
            }
        }
    }

    /** Adds a listener told of each drawer's slide offset. */
    public void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }

    /** The drawer at that edge (Gravity.START, LEFT, ...), or null. */
    public View findDrawerWithGravity(int gravity) {
        int edge = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            if (gravityOf(getChildAt(i)) == edge) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /** Whether the drawer view is open. */
    public static boolean isDrawerOpen(View drawer) {
        // Static and judged by visibility here; AndroidX's isDrawerOpen is an instance method that
        // reads the drawer's open state.
        return drawer.getVisibility() == VISIBLE;
    }

    public void openDrawer(View drawer) {
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
        for (DrawerListener listener : listeners) {
            // Opens at once with a single slide of 1; AndroidX animates, sending many offsets and
            // then onDrawerOpened.
            listener.onDrawerSlide(drawer, 1f);
        }
    }

    /** Closes every open drawer. */
    public void closeDrawers() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (gravityOf(child) != 0 && isDrawerOpen(child)) {
                child.setVisibility(GONE);
                for (DrawerListener listener : listeners) {
                    listener.onDrawerSlide(child, 0f);
                }
            }
        }
    }

    /** The absolute horizontal edge a child is laid against, 0 for the content. */
    public final int gravityOf(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return gravity == -1 ? 0 : Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    public interface DrawerListener {
        /** offset: 1 open, 0 closed. */
        void onDrawerSlide(View drawer, float offset);
    }
}
