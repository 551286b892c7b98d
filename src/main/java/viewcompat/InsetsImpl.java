/*
 * Wraps a platform WindowInsets. systemInsets reads the system-bar insets into an InsetValues.
 * consume ignores the wrapped insets and returns a new snapshot over the platform's CONSUMED
 * constant.
 */
package viewcompat;

import android.view.WindowInsets;

import graphics.InsetValues;
import insets.InsetsSnapshot;

/** The platform insets behind an InsetsSnapshot. */
public final class InsetsImpl {

    public final WindowInsets insets;

    public InsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    public InsetValues systemInsets() {
        // Uses the type-mask getInsets, so only the system bars count here, not cutouts or the
        // keyboard.
        return InsetValues.of(insets.getInsets(WindowInsets.Type.systemBars()));
    }

    /** Insets with nothing left for the children. */
    public InsetsSnapshot consume() {
        return new InsetsSnapshot(WindowInsets.CONSUMED);
    }
}
