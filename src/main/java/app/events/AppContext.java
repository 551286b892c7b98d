/*
 * Gathers the service-side state for one MeasurementManager. Its context, session store and config
 * come from the manager at construction, and the data store opens lazily. handleResponse turns a
 * config fetch answer into per-app flag values stored in the config's appValues.
 */
package app.events;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import util.Clock;

/** The service side of a MeasurementManager: its stores, the last screen, config fetch answers. */
public final class AppContext {
    public final Context context;
    public final MeasurementManager measurementManager;
    public final SessionStore sessionStore;
    public final Metadata metadata;
    public DataStore dataStore;
    public String lastScreenName;
    public Item lastScreen;

    public AppContext(MeasurementManager manager) {
        context = manager.context;
        measurementManager = manager;
        sessionStore = manager.host.getSessionStore();
        metadata = manager.config;
    }

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public Clock getClock() {
        return Clock.DEFAULT;
    }

    public Worker getTaskRunner() {
        return measurementManager.worker;
    }

    /** Opens the data store on first use. */
    public synchronized void ensureStarted() {
        // Keyed by the package name; later calls keep the same store.
        if (dataStore == null) {
            dataStore = new DataStore(context.getPackageName());
        }
    }

    /** A config fetch answer: a 200 body of "key=value" lines becomes appId's flag values. */
    public void handleResponse(String appId, int code, Throwable error, byte[] body, Map headers) {
        // Any failure logs a warning and leaves the appId's earlier values in place.
        if (error != null || code != 200 || body == null) {
            measurementManager.logger.warning.logFormatted("Config fetch failed. appId, code, error", MeasurementLogger.formatId(appId), code, error);
            return;
        }
        Map<String, String> values = new HashMap<>();
        for (String line : new String(body, StandardCharsets.UTF_8).split("\n")) {
            int eq = line.indexOf('=');
            // A line needs a key before its first '='. "a = 1" gives a→1 and "x=y=z" gives
            // x→"y=z", while "=v" or a line with no '=' is skipped.
            if (eq > 0) {
                values.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        }
        // Replaces the whole map for appId, so keys missing from this answer are dropped.
        metadata.appValues.put(appId, values);
    }
}
