/*
 * Runnable that stores an owner, two strings, a Bundle and a kind. When run, it reaches the
 * AppContext behind the owner and sends one event into its measurement events pipeline.
 */
package ui;

import android.os.Bundle;

import app.appset.CrashlyticsHelper;
import app.events.AppContext;

/** A job posted to a worker with the arguments it was made with. Kind 7 logs an app's event for its app id. */
public final class QueuedTask implements Runnable {
    public final Object owner;
    public final String first;
    public final String second;
    public final Bundle bundle;
    public final int kind;

    public QueuedTask(Object owner, String first, String second, Bundle bundle, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.bundle = bundle;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // kind 7: owner is a CrashlyticsHelper over an AppContext; first is the app id, second the event name
        AppContext app = (AppContext) ((CrashlyticsHelper) owner).data;
        // Argument order matters: second comes first and first comes last, with origin "app", the
        // current wall-clock milliseconds and the fixed flags false, false, true between them. The
        // casts are unchecked, so any other owner type throws ClassCastException.
        app.measurementManager.events.processEvent(second, "app", System.currentTimeMillis(), bundle, false, false, true, first);
    }
}
