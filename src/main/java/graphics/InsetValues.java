/*
 * An immutable value type for inset sizes. It converts platform Insets, and it compares field by
 * field so that equal sizes act as equal keys.
 */
package graphics;

import android.graphics.Insets;

/** Four inset sizes in pixels. */
public final class InsetValues {

    /**
     * A shared zero instance, equal to any other all-zero InsetValues because equals compares
     * fields.
     */
    public static final InsetValues EMPTY = new InsetValues(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetValues(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static InsetValues of(Insets insets) {
        return new InsetValues(insets.left, insets.top, insets.right, insets.bottom);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof InsetValues)) {
            return false;
        }
        InsetValues other = (InsetValues) o;
        return left == other.left && top == other.top && right == other.right && bottom == other.bottom;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier scheme; for example, (1, 2, 3, 4) gives
        // ((1*31+2)*31+3)*31+4 = 31810.
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }
}
