// Stand-in for AndroidX's OnBackPressedDispatcher: only what this app calls.
package androidx.activity;

import java.util.ArrayList;

import callbacks.DispatcherCallback;

/**
 * Holds the back callbacks of one screen; a back press goes to the last added one that is enabled.
 */
public final class OnBackPressedDispatcher {
    public final ArrayList<DispatcherCallback> callbacks = new ArrayList<>();

    public final void addCallback(DispatcherCallback callback) {
        callbacks.add(callback);
    }

    /** Returns false when no enabled callback took the back press. */
    public final boolean onBackPressed() {
        // AndroidX's onBackPressed returns nothing and falls back on its own; here a boolean
        // reports whether a callback took the press.
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            DispatcherCallback callback = callbacks.get(i);
            if (callback.enabled) {
                callback.handleOnBackPressed();
                return true;
            }
        }
        return false;
    }
}
