/*
 * A LinearLayout that offers only the one-argument constructor, which is used when the view is
 * created in code.
 */
package styled;

import android.content.Context;
import android.widget.LinearLayout;

/** A row of views whose look comes from styled attributes. */
public class StyledView extends LinearLayout {

    public StyledView(Context context) {
        super(context);
    }
}
