/*
 * Runs measurement work against the service once connected. checkConnected starts a connection
 * only once, and runOnTaskThread runs a task now if connected or queues it otherwise.
 * onServiceConnected then replays the queue in order. Every queue access happens on the worker
 * thread, which the checks enforce.
 */
package app.events;

import android.os.SystemClock;

import app.base.ComponentBase;

import com.google.android.gms.measurement.internal.LocalMeasurementService;
import com.google.android.gms.measurement.internal.zzo;

import java.util.ArrayList;

/** The app's side of the measurement service connection; work waits in pending until it connects. */
public final class AppMeasurementConnector extends ComponentBase {

    public MeasurementService service;
    public final ServiceTaskOwner owner = new ServiceTaskOwner(this);
    public final ArrayList<Runnable> pending = new ArrayList<>();
    public final ListUtils sink = new ListUtils();
    // elapsed realtime of the last call answered by the service
    public long lastActivityTime;

    public AppMeasurementConnector(AppMeasurementHost host) {
        super(host);
    }

    public final void checkOnWorkerThread() {
        ((AppMeasurementHost) host).appService.checkOnWorkerThread();
    }

    public final boolean isConnected() {
        return service != null;
    }

    public final void recordActivity() {
        lastActivityTime = SystemClock.elapsedRealtime();
    }

    /** Starts connecting (to the in-process stand-in) unless connected or connecting. */
    public final void checkConnected() {
        // Locked on owner, so only one caller starts a connection while owner.connecting is set.
        synchronized (owner) {
            if (isConnected() || owner.connecting) {
                return;
            }
            owner.connecting = true;
        }
        ((AppMeasurementHost) host).appService.execute(new ServiceConnectedTask(owner, LocalMeasurementService.INSTANCE, 0));
    }

    public final void runOnTaskThread(Runnable task) {
        // Enforced because pending is an unsynchronized list shared with onServiceConnected.
        checkOnWorkerThread();
        if (isConnected()) {
            task.run();
        } else {
            pending.add(task);
        }
    }

    public final void onServiceConnected() {
        checkOnWorkerThread();
        getLogger().verbose.logWithValue(pending.size(), "Processing queued up service tasks");
        // Tasks run in the order they were queued.
        for (Runnable task : pending) {
            task.run();
        }
        // Cleared after the loop, because removing items while iterating would throw
        // ConcurrentModificationException.
        pending.clear();
    }

    /**
     * Built from the package name alone.
     */
    public final zzo getServiceInfo(boolean withHealth) {
        return new zzo(((AppMeasurementHost) host).context.getPackageName());
    }

    public final ListUtils getSink() {
        return sink;
    }
}
