/*
 * Takes events from the app or the core, checks them on the worker thread and posts each one
 * onward. It also records events and user properties in the app's data store, builds loggable
 * parameter bundles and marks session starts in preferences. logEventInternal posts an
 * EventRunnable from any thread. processEvent drops events when measurement is off or the name is
 * reserved. dispatchEvent and notifyListeners are static helpers that take the manager explicitly.
 * lastEvent is shared state and is changed only by notifyListeners.
 */
package app.events;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** The event component: events reach the log, the upload and the listeners through a DispatchTask2 on the worker. */
public final class EventManager extends Callback {
    public final List<EventCallback> listeners = new ArrayList<>();
    public Event lastEvent;

    public EventManager(MeasurementManager manager) {
        super(manager);
    }

    public void logEventInternal(String origin, String name, Bundle params, boolean internal, boolean persistent, long timestamp) {
        // The bundle is copied before posting, so later changes by the caller don't reach the
        // queued event. A null bundle becomes an empty one.
        manager.worker.post(new EventRunnable(this, name, origin, timestamp, params == null ? new Bundle() : new Bundle(params), false, internal, persistent));
    }

    /** An event from the measurement core itself. */
    public void logEvent(long timestamp, Bundle params, String origin, String name) {
        // Passes internal as true, so reserved names such as "_vs" are allowed.
        processEvent(name, origin, timestamp, params, false, true, true, null);
    }

    /** An event handed over from the app: names starting with "_" are refused. */
    public void handleEvent(String origin, String name, Object params, long timestamp) {
        processEvent(name, origin, timestamp, (Bundle) params, false, false, true, null);
    }

    // persistent and appId are unused: every event is kept until uploaded, under this app's id
    public void processEvent(String name, String origin, long timestamp, Bundle params, boolean realtime, boolean internal, boolean persistent, String appId) {
        checkOnWorkerThread();
        if (!manager.isEnabled()) {
            return;
        }
        // This check runs after the enabled test, so with measurement off a reserved name is
        // dropped silently and nothing is logged.
        if (!internal && name.startsWith("_")) {
            getLogger().externalError.logWithValue(name, "Event name is reserved");
            return;
        }
        // Unlike logEventInternal, the bundle is used as passed, not copied.
        Event event = new Event(name, origin, params == null ? new Bundle() : params, timestamp);
        // lastEvent is captured now, so notifyListeners can later tell whether another event
        // replaced it in between.
        manager.worker.post(new DispatchTask2(this, event, timestamp, realtime, lastEvent));
    }

    public void recordEvent(Event event) {
        getResults().add(event);
    }

    /** Uploads now when immediate or realtime, else at the upload task's next run. */
    public static void dispatchEvent(EventManager manager, Event event, long timestamp, boolean immediate, boolean realtime) {
        UploadManager uploads = manager.manager.uploads;
        if (immediate || realtime) {
            uploads.uploader.upload();
        } else {
            uploads.task.schedule();
        }
    }

    /** The event becomes lastEvent unless another came after previous. */
    public static void notifyListeners(EventManager manager, Event event, Event previous) {
        for (EventCallback listener : manager.listeners) {
            listener.onEvent(event.timestamp, event.params, event.origin, event.name);
        }
        // Suppose events A and B are both processed while lastEvent is null, so both capture
        // previous as null. A's call sets lastEvent to A. B's call then sees A, not null, and
        // leaves A in place. Listeners still hear both events.
        if (manager.lastEvent == previous) {
            manager.lastEvent = event;
        }
    }

    public void setUserProperty(String origin, String name, Object value, long timestamp) {
        checkOnWorkerThread();
        getResults().setUserProperty(origin, name, value, timestamp);
    }

    /** The next activity starts a session; clear also drops the stored deep link. */
    public void updateSession(boolean clear, long timestamp) {
        checkOnWorkerThread();
        MeasurementPreferences preferences = preferences();
        // lastActivityTime also feeds MeasurementPreferences.hasSessionTimedOut.
        preferences.lastActivityTime.set(timestamp);
        preferences.sessionStartPending.set(true);
        if (clear) {
            preferences.deepLinkUri.set(null);
            preferences.deepLinkTimestamp.set(0L);
        }
    }

    public DataStore getResults() {
        manager.app.ensureStarted();
        return manager.app.dataStore;
    }

    /** A copy of params without values an event can't carry, except keys in keep; warn logs each drop. */
    public Bundle buildParams(String event, Bundle params, List<String> keep, boolean warn) {
        Bundle built = params == null ? new Bundle() : new Bundle(params);
        // The keys are copied to an array first because the loop removes entries from the bundle
        // it is iterating.
        for (String key : built.keySet().toArray(new String[0])) {
            Object value = built.get(key);
            // Take params {"a": "x", "b": int array, "c": int array} with keep ["c"]: only "b" is
            // removed. A null value is removed too, because null is an instance of none of the
            // three types.
            if (!(value instanceof String || value instanceof Number || value instanceof Boolean) && (keep == null || !keep.contains(key))) {
                built.remove(key);
                if (warn) {
                    getLogger().warning.logWithTwoValues(event, key, "Param value can't be logged. event, param");
                }
            }
        }
        return built;
    }
}
