/*
 * Adds up engagement time from successive elapsedRealtime readings, under the object's lock.
 */
package app.events;

/** Engagement time of the current session, from elapsedRealtime updates. */
public final class SessionStore {
    public long lastTime;
    public long sessionTime;

    /**
     * Readings of 1000, 4000 and 4500 give a sessionTime of 3500. After a reset, the first reading
     * only sets lastTime, because 0 means there is no reading yet.
     */
    public synchronized void updateTime(long elapsed) {
        if (lastTime > 0) {
            sessionTime += elapsed - lastTime;
        }
        lastTime = elapsed;
    }

    /** A new session counts its time from zero. */
    public synchronized void onSessionTimeout() {
        lastTime = 0;
        sessionTime = 0;
    }
}
