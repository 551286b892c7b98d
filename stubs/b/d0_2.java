// Stand-in for AndroidX's OnBackPressedDispatcher (shrunk b.d0): only what this app calls.
package b;

import java.util.ArrayList;

import g1.e0_2;

/**
 * Holds the back callbacks of one screen; a back press goes to the last added one that is enabled.
 */
public final class d0_2 {
    public final ArrayList<e0_2> callbacks = new ArrayList<>();

    public final void a(e0_2 callback) {
        callbacks.add(callback);
    }

    /** Returns false when no enabled callback took the back press. */
    public final boolean b() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            e0_2 callback = callbacks.get(i);
            if (callback.a) {
                callback.b();
                return true;
            }
        }
        return false;
    }
}
