/*
 * Applies a timestamp to an EventManager's session state. Type 0 stores it as the session timeout
 * in preferences and logs it. Any other type updates the session with true and that timestamp,
 * then resets the manager's results with a new empty AtomicReference.
 */
package app.events;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionTimeoutTask implements Runnable {
    public final int type;
    public final long timestamp;
    public final EventManager owner;

    public SessionTimeoutTask(EventManager owner, long timestamp, int type) {
        this.type = type;
        this.timestamp = timestamp;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int type = this.type;
        long timestamp = this.timestamp;
        EventManager owner = this.owner;
        switch (type) {
            case 0:
                owner.preferences().sessionTimeout.set(timestamp);
                owner.getLogger().verbose.logWithValue(timestamp, "Session timeout duration set");
                return;
            default:
                owner.updateSession(true, timestamp);
                owner.getResults().reset(new AtomicReference());
        }
    }
}
