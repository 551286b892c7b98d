/*
 * Writes measurement messages to the Android log under one tag, with a prebuilt EventLogger for
 * each level and variant. Each EventLogger carries its level plus service and external switches.
 * log checks isLoggable first and prefixes service messages with "Service: ". It appends up to
 * three values after the message unless the message is external.
 */
package app.events;

import android.util.Log;

/** The measurement log through android.util.Log; external messages are written without their values. */
public class MeasurementLogger {
    public final String tag;
    public final EventLogger verbose = new EventLogger(this, Log.VERBOSE, false, false);
    public final EventLogger debug = new EventLogger(this, Log.DEBUG, false, false);
    public final EventLogger info = new EventLogger(this, Log.INFO, false, false);
    public final EventLogger warning = new EventLogger(this, Log.WARN, false, false);
    public final EventLogger serviceWarning = new EventLogger(this, Log.WARN, true, false);
    public final EventLogger externalWarning = new EventLogger(this, Log.WARN, false, true);
    public final EventLogger error = new EventLogger(this, Log.ERROR, false, false);
    public final EventLogger serviceError = new EventLogger(this, Log.ERROR, true, false);
    public final EventLogger externalError = new EventLogger(this, Log.ERROR, false, true);

    public MeasurementLogger(String tag) {
        this.tag = tag;
    }

    public boolean isLoggable(int level) {
        return Log.isLoggable(tag, level);
    }

    /** Wraps an app id for a log value; null stays null. */
    public static Object formatId(String id) {
        // log prints a TokenHolder's value field rather than the holder object itself.
        return id == null ? null : new TokenHolder(id);
    }

    public void log(int level, boolean service, boolean external, String message, Object a, Object b, Object c) {
        if (!isLoggable(level)) {
            return;
        }
        // For example, log(WARN, false, false, "Upload failed", e, null, null) prints "Upload
        // failed, " followed by e. Null values are skipped, so no trailing commas appear.
        StringBuilder text = new StringBuilder(service ? "Service: " : "").append(message);
        if (!external) {
            for (Object value : new Object[] {a, b, c}) {
                if (value != null) {
                    text.append(", ").append(value instanceof TokenHolder ? ((TokenHolder) value).value : value);
                }
            }
        }
        Log.println(level, tag, text.toString());
    }
}
