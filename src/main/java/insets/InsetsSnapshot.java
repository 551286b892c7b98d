/*
 * Wraps WindowInsets for insets listeners. Typed lookups go straight to the platform insets, the
 * edge getters read the system insets, and equality is delegated to the platform insets.
 */
package insets;

import android.view.WindowInsets;

import graphics.InsetValues;
import viewcompat.InsetsImpl;

/** Window insets as the insets listeners take them; the platform insets live in impl. */
public final class InsetsSnapshot {

    public final InsetsImpl impl;

    public InsetsSnapshot(WindowInsets insets) {
        impl = new InsetsImpl(insets);
    }

    /** The insets of the given types (WindowInsets.Type bits, 7 = the system bars). */
    public InsetValues getInsets(int type) {
        return InsetValues.of(impl.insets.getInsets(type));
    }

    public int left() { return impl.systemInsets().left; }

    public int top() { return impl.systemInsets().top; }

    public int right() { return impl.systemInsets().right; }

    public int bottom() { return impl.systemInsets().bottom; }

    @Override
    public boolean equals(Object o) {
        // Two snapshots that wrap equal WindowInsets compare equal, and hashCode uses the same
        // insets, so snapshots work as map or set keys.
        return o instanceof InsetsSnapshot && impl.insets.equals(((InsetsSnapshot) o).impl.insets);
    }

    @Override
    public int hashCode() {
        return impl.insets.hashCode();
    }
}
