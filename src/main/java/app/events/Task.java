/*
 * A Runnable the worker runs after a delay. schedule is final, so subclasses supply only run.
 */
package app.events;

/** A task the host's worker runs once an interval after schedule(). */
public abstract class Task implements Runnable {
    // one hour between engagement updates and between uploads
    public static final long INTERVAL = 3600000L;
    public final AppMeasurementHost host;

    public Task(AppMeasurementHost host) {
        this.host = host;
    }

    /** Runs this task INTERVAL from now, replacing a run already scheduled. */
    public final void schedule() {
        // Removing first keeps at most one run pending. Calling schedule again pushes the run
        // further out instead of queuing another.
        host.worker.handler.removeCallbacks(this);
        host.worker.handler.postDelayed(this, INTERVAL);
    }
}
