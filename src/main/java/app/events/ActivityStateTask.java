/*
 * Handles an activity lifecycle change for a SessionManager: type 0 handles a pause and any other
 * type handles a resume. A pause posts a PausedCallback to the owner's handler with a 2000 ms
 * delay and keeps it in the ActivityTimer's pendingTimer. A resume removes that pending callback,
 * so a resume that arrives within two seconds of a pause stops the delayed pause work. Both paths
 * assert that the owner is initialized and that they run on the main thread before touching shared
 * state.
 */
package app.events;

import com.google.android.gms.internal.ads.r3_2;
import timing.ActivityTimer;
import util.Clock;

public final class ActivityStateTask implements Runnable {
    public final int type;
    public final long timestamp;
    public final SessionManager owner;

    public ActivityStateTask(SessionManager owner, long timestamp, int type) {
        this.type = type;
        this.timestamp = timestamp;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int type = this.type;
        SessionManager owner = this.owner;
        switch (type) {
            case 0: {
                long timestamp = this.timestamp;
                owner.assertInitialized();
                owner.assertMainThread();
                owner.getLogger().verbose.logWithValue(timestamp, "Activity paused, time");
                ActivityTimer timer = owner.activityTimer;
                ((Clock) ((SessionManager) timer.context).getClock()).getClass();
                long currentTimeMillis = System.currentTimeMillis();
                // The callback carries both the wall-clock time now and the pause timestamp passed
                // in, and storing it in pendingTimer is what lets a later resume cancel it.
                // Example: a pause at 10000 ms and a resume at 11500 ms remove the callback before
                // it falls due at 12000 ms.
                PausedCallback callback = new PausedCallback(timer, currentTimeMillis, timestamp);
                timer.pendingTimer = callback;
                ((SessionManager) timer.context).handler.postDelayed(callback, 2000L);
                if (owner.getConfig().isEnabled()) {
                    r3_2 timeTracker = owner.timeTracker;
                    ((Task) timeTracker.A).schedule();
                    return;
                }
                return;
            }
            default: {
                owner.assertInitialized();
                owner.assertMainThread();
                owner.getLogger().verbose.logWithValue(this.timestamp, "Activity resumed, time");
                // With DEFERRED_SESSIONS on, the tracker restarts when the config is enabled or
                // wasPaused is set. Otherwise it restarts when the config is enabled or the
                // persisted activeFlag is set.
                if (owner.getConfig().getBoolean(null, Flags.DEFERRED_SESSIONS) ? owner.getConfig().isEnabled() || owner.wasPaused : owner.getConfig().isEnabled() || owner.preferences().activeFlag.get()) {
                    r3_2 timeTracker = owner.timeTracker;
                    ((SessionManager) timeTracker.B).assertInitialized();
                    ((Task) timeTracker.A).schedule();
                    long resumedAt = this.timestamp;
                    timeTracker.y = resumedAt;
                    timeTracker.z = resumedAt;
                }

                ActivityTimer timer = owner.activityTimer;
                ((SessionManager) timer.context).assertInitialized();
                PausedCallback pending = (PausedCallback) timer.pendingTimer;
                if (pending != null) {
                    ((SessionManager) timer.context).handler.removeCallbacks(pending);
                }

                ((SessionManager) timer.context).preferences().activeFlag.set(false);
                SessionManager context = (SessionManager) timer.context;
                context.assertInitialized();
                context.wasPaused = false;

                CallbackAdapter tracker = owner.sessionTracker;
                ((SessionManager) tracker.target).assertInitialized();
                SessionManager target = (SessionManager) tracker.target;
                // The session tracker gets false and the current wall-clock time only when the
                // host reports a connection.
                if (((AppMeasurementHost) target.host).isConnected()) {
                    ((Clock) target.getClock()).getClass();
                    tracker.onSessionChange(false, System.currentTimeMillis());
                }
                return;
            }
        }
    }
}
