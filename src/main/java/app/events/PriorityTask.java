/*
 * Wraps a Runnable together with a priority choice. run only delegates to the wrapped task and
 * never reads keepPriority.
 */
package app.events;

/**
 * A task queued for a SchedulerThread. With keepPriority it runs at the thread's own priority,
 * otherwise in the background.
 */
public final class PriorityTask implements Runnable {

    public final Runnable task;
    public final boolean keepPriority;

    public PriorityTask(Runnable task, boolean keepPriority) {
        this.task = task;
        this.keepPriority = keepPriority;
    }

    @Override
    public final void run() {
        task.run();
    }
}
