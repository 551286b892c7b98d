/*
 * A static holder for one process-wide WeakHashMap of view tags.
 */
package insets;

import java.util.WeakHashMap;

public final class ViewRegistry {

    /** Per-view tags kept without holding the views alive. */
    public static final WeakHashMap viewTags = new WeakHashMap();
}
