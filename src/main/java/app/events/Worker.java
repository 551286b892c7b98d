package app.events;

import android.os.Handler;
import android.os.Looper;

/**
 * The thread the measurement core runs on: the main looper, where activity callbacks arrive, so a
 * pause or resume can go straight on to the session work.
 */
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
