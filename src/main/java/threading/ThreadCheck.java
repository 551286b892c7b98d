/*
 * Static helper that compares the current thread with the main Looper's thread; the private
 * constructor rules out instances.
 */
package threading;

import android.os.Looper;

public final class ThreadCheck {
    private ThreadCheck() {
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
