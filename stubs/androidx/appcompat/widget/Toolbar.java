// Stand-in for AndroidX's Toolbar (androidx.appcompat.widget.Toolbar): the platform toolbar does the work.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Extends the platform Toolbar, unlike AndroidX's, which is its own ViewGroup.
 */
public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
