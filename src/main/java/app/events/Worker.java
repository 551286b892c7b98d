/*
 * Runs the measurement core's tasks on the main looper's queue. checkOnWorkerThread compares the
 * calling thread's looper, which is null on a thread without one, so such threads fail the check
 * too.
 */
package app.events;

import android.os.Handler;
import android.os.Looper;

/** The measurement core's thread: the main looper, where the activity callbacks arrive. */
public final class Worker {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void checkOnWorkerThread() {
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void post(Runnable task) {
        handler.post(task);
    }
}
