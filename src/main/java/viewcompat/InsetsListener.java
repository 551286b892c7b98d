/*
 * Single-method interface, so a lambda over a view and an InsetsSnapshot can implement it.
 */
package viewcompat;

import android.view.View;

import insets.InsetsSnapshot;

/** Hears the window insets a view is given; returns the insets to pass on. */
public interface InsetsListener {

    InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets);
}
