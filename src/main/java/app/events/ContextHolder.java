/*
 * Wraps one AppContext so that tasks can share it.
 */
package app.events;

/** Holds the AppContext that service-side tasks (QueryCallable, DispatchTask kind 0) work on. */
public final class ContextHolder {
    public final AppContext app;

    public ContextHolder(AppContext app) {
        this.app = app;
    }
}
