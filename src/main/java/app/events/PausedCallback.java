/*
 * Runs on the handler once the pause delay has passed and moves the work onto the SessionManager's
 * executor. It does this by posting a TimerCallback built with 23 and this callback, so the
 * recorded time and elapsed values travel with it.
 */
package app.events;

import tasks.TimerCallback;
import timing.ActivityTimer;

public final class PausedCallback implements Runnable {
    public final ActivityTimer owner;
    public final long time;
    public final long elapsed;

    public PausedCallback(ActivityTimer owner, long time, long elapsed) {
        this.owner = owner;
        this.time = time;
        this.elapsed = elapsed;
    }

    @Override
    public final void run() {
        ActivityTimer timer = this.owner;
        SessionManager context = (SessionManager) timer.context;
        context.getExecutor().post(new TimerCallback(23, this));
    }
}
