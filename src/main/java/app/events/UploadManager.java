/*
 * Creates its uploader and a kind-1 DelayedTask bound to this component and the manager's host,
 * and keeps both for its lifetime.
 */
package app.events;

/** The upload component: its task (DelayedTask kind 1) starts the uploader once an interval. */
public final class UploadManager extends Callback {
    public final Uploader uploader = new Uploader(this);
    public final DelayedTask task;

    public UploadManager(MeasurementManager manager) {
        super(manager);
        task = new DelayedTask(this, manager.host, 1);
    }
}
