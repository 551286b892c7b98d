/*
 * Runs as a Task bound to an AppMeasurementHost and does one of two jobs chosen by type at
 * construction. Type 0 casts the target to r3_2, calls its c method with the elapsed-realtime
 * clock and then pushes that clock into the host's SessionStore. Any other type treats the target
 * as an UploadManager and starts its uploader.
 */
package app.events;

import android.os.SystemClock;

import com.google.android.gms.internal.ads.r3_2;
import util.Clock;

public final class DelayedTask extends Task {
    public final int type;
    public final Object target;

    public DelayedTask(Object target, AppMeasurementHost host, int type) {
        super(host);
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                r3_2 timeTracker = (r3_2) target;
                ((SessionManager) timeTracker.B).assertInitialized();
                ((Clock) ((SessionManager) timeTracker.B).getClock()).getClass();
                // elapsedRealtime is read separately for each call, so the two values can differ
                // slightly; neither call uses wall-clock time.
                timeTracker.c(SystemClock.elapsedRealtime(), false, false);
                SessionStore store = ((AppMeasurementHost) ((SessionManager) timeTracker.B).host).getSessionStore();
                ((Clock) ((SessionManager) timeTracker.B).getClock()).getClass();
                store.updateTime(SystemClock.elapsedRealtime());
                return;
            default:
                UploadManager upload = (UploadManager) target;
                upload.assertInitialized();
                upload.getLogger().verbose.logMessage("Starting upload from DelayedRunnable");
                Uploader uploader = upload.uploader;
                uploader.upload();
        }
    }
}
