/*
 * A single-method callback that receives the view to hide after a swipe.
 */
package swipe;

import android.view.View;

/** Hears that a view was swiped away. */
public interface DismissCallback {

    void hideView(View view);
}
