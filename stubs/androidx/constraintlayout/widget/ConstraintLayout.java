// Stand-in for AndroidX's ConstraintLayout: children are placed with RelativeLayout rules.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * layout_constraint attributes have no effect here, unlike in ConstraintLayout.
 */
public class ConstraintLayout extends RelativeLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
