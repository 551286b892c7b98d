/*
 * Gives its helper objects, each built with this manager as target, access to the worker, its
 * handler, the session store and the event component. handler is the worker's own handler, so
 * anything posted to it runs on the same thread as the worker's tasks. assertMainThread guards the
 * calls that must come from the main thread.
 */
package app.events;

import android.os.Handler;

import com.google.android.gms.internal.ads.r3_2;

import threading.ThreadCheck;
import timing.ActivityTimer;

/** The session component: pause and resume (ActivityStateTask), engagement time, session tracker. */
public final class SessionManager extends Callback implements CallbackTarget {
    public final Handler handler;
    public final ActivityTimer activityTimer = new ActivityTimer(this);
    public final r3_2 timeTracker = new r3_2(this);
    public final CallbackAdapter sessionTracker = new CallbackAdapter(this);
    // set once a pause went unanswered by a resume
    public boolean wasPaused;

    public SessionManager(MeasurementManager manager) {
        super(manager);
        handler = manager.worker.handler;
    }

    public void assertMainThread() {
        if (!ThreadCheck.isMainThread()) {
            throw new IllegalStateException("Call expected from the main thread");
        }
    }

    public Worker getExecutor() {
        return manager.worker;
    }

    public SessionStore lifecycleTracker() {
        return ((AppMeasurementHost) host).getSessionStore();
    }

    public EventManager eventLogger() {
        return manager.events;
    }
}
