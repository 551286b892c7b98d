/*
 * Packs one finished fetch's outcome into a Runnable, so the outcome can be posted to another
 * thread and handed to the callback stored with the fetch.
 */
package app.events;

import app.appset.CrashlyticsHelper;

import java.io.IOException;
import java.util.Map;

/** Hands a finished fetch's code, error, body and headers to the fetch's callback. */
public final class DispatchResultTask implements Runnable {

    public final TaskRunnable fetch;
    public final int code;
    public final IOException error;
    public final byte[] body;
    public final Map headers;

    public DispatchResultTask(TaskRunnable fetch, int code, IOException error, byte[] body, Map headers) {
        this.fetch = fetch;
        this.code = code;
        this.error = error;
        this.body = body;
        this.headers = headers;
    }

    /**
     * The cast assumes fetch.extra holds a CrashlyticsHelper. Anything else throws
     * ClassCastException when the task runs.
     */
    @Override
    public final void run() {
        ((CrashlyticsHelper) fetch.extra).onResponse(fetch.tag, code, error, body, headers);
    }
}
