/*
 * Base of measurement components tied to a MeasurementManager. It gives access to the manager's
 * preferences, config and worker, and guards against use before initialization.
 */
package app.events;

import app.base.ComponentBase;
import util.Clock;

/** Base of the measurement core's components: their host, manager and worker-thread checks. */
public abstract class Callback extends ComponentBase {
    public final MeasurementManager manager;
    public boolean initialized;

    protected Callback(MeasurementManager manager) {
        super(manager.host);
        this.manager = manager;
    }

    /**
     * Throws until a subclass sets initialized to true.
     */
    public final void assertInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /**
     * Delegates to the manager's worker, which decides the allowed thread.
     */
    public final void checkOnWorkerThread() {
        manager.worker.checkOnWorkerThread();
    }

    public final Clock getClock() {
        return Clock.DEFAULT;
    }

    public final MeasurementPreferences preferences() {
        return manager.preferences;
    }

    public final Metadata getConfig() {
        return manager.config;
    }
}
