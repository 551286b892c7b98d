/*
 * Runnable that carries a kind code and a target Object, and run chooses its work by kind; only 23
 * is handled. For 23 the target must be a PausedCallback whose owner's context is a
 * SessionManager. run checks the worker thread, logs at debug, sets the preference's activeFlag
 * and marks the manager paused. When its config is not enabled, it also hands paused.elapsed to
 * timeTracker.c.
 */
package tasks;

import app.events.SessionManager;
import app.events.PausedCallback;

/** Timer work re-posted to the measurement worker; kind 23 is a pause that no resume cancelled. */
public final class TimerCallback implements Runnable {
    public final int kind;
    public final Object target;

    public TimerCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 23: {
                // in the background: a later resume restarts tracking
                PausedCallback paused = (PausedCallback) target;
                // Both casts are unchecked, so a target of another type throws ClassCastException
                // before any state changes.
                SessionManager context = (SessionManager) paused.owner.context;
                context.checkOnWorkerThread();
                context.getLogger().debug.logMessage("Application going to the background");
                context.preferences().activeFlag.set(true);
                context.wasPaused = true;
                if (!context.getConfig().isEnabled()) {
                    context.timeTracker.c(paused.elapsed, false, true);
                }
                return;
            }
            default:
                // Any other kind fails fast with IllegalArgumentException naming the kind.
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
