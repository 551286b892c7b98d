/*
 * Captures a name and an elapsed-realtime start time; getClass throws if the context's clock is
 * null.
 */
package app.events;

import android.os.SystemClock;

import util.Clock;

public final class ElapsedTimer {

    public final long startTime;
    public final String name;

    public ElapsedTimer(AppContext context, String name) {
        this.name = name;
        ((Clock)context.getClock()).getClass();
        this.startTime = SystemClock.elapsedRealtime();
    }
}
