/*
 * A single-method contract, so an insets listener can be written as a lambda.
 */
package insets;

import android.view.View;

/** Hears the window insets a view is given; returns the insets to pass on. */
public interface Callback {

    InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets);
}
