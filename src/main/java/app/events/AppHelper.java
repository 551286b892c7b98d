/*
 * Base for helpers bound to an AppMeasurementHost; subclasses report whether they are disabled.
 */
package app.events;

import android.content.Context;

import app.base.ComponentBase;

/** Base of the helpers that work with the host's app context. */
public abstract class AppHelper extends ComponentBase {

    protected AppHelper(Object host) {
        super(host);
    }

    public abstract boolean isDisabled();

    /** A helper made without a host has no context to work with. */
    public final void ensureInitialized() {
        if (host == null) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /**
     * Casts host, so it must be an AppMeasurementHost. Call ensureInitialized first when host may
     * be null.
     */
    public final Context getContext() {
        return ((AppMeasurementHost) host).context;
    }
}
