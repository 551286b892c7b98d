/*
 * Declares one accessibility action performed on a view, reporting success.
 */
package accessibility;

import android.view.View;

/** An accessibility action on a view; true when it was performed. */
public interface ViewCommand {

    boolean onViewSwiped(View view);
}
