/*
 * Exposes the State styleable attribute array, indexed as listed below, to layout code.
 */
package layout;

import com.solvinia.doheinhindi.R;

public final class Styleables {

    /** A constraint state: 0 android:id, 1 constraints (a layout to read them from). */
    public static final int[] stateAttrs = R.styleable.State;
}
