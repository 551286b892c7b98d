/*
 * Captures the arguments of an EventManager.processEvent call so that the call can run later, on
 * whatever thread executes this Runnable.
 */
package app.events;

import android.os.Bundle;

public final class EventRunnable implements Runnable {
    public final EventManager owner;
    public final String name;
    public final String origin;
    public final long timestamp;
    public final Bundle params;
    public final boolean realtime;
    public final boolean internal;
    public final boolean persistent;
    public final String appId;

    public EventRunnable(EventManager manager, String name, String origin, long timestamp, Bundle params, boolean realtime, boolean internal, boolean persistent) {
        this.name = name;
        this.origin = origin;
        this.timestamp = timestamp;
        this.params = params;
        this.realtime = realtime;
        this.internal = internal;
        this.persistent = persistent;
        // The constructor takes no app id, so processEvent always receives null for it from this
        // class.
        this.appId = null;
        this.owner = manager;
    }

    @Override
    public final void run() {
        owner.processEvent(name, origin, timestamp, params, realtime, internal, persistent, appId);
    }
}
