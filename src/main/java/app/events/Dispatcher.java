/*
 * Tracks which screen is showing and, when asked, logs a screen-view event through the event
 * component. dispatch filters out repeated reports of the same Item object. dispatchScreen then
 * updates currentScreen and builds the parameter bundle from the new and previous screens. All of
 * it must run on the worker thread.
 */
package app.events;

import android.os.Bundle;

/** The screen component: keeps the current screen and logs screen views ("_vs"). */
public final class Dispatcher extends Callback {
    public Item currentScreen;

    public Dispatcher(MeasurementManager manager) {
        super(manager);
    }

    public EventManager getParamsBuilder() {
        return manager.events;
    }

    /** Passes a screen change on to dispatchScreen, unless current already is the current screen. */
    public void dispatch(Item previous, Item current, long timestamp, boolean log, Bundle params) {
        // The comparison is by identity. A new Item with the same name and id still counts as a
        // change, and a null current always goes through and clears the screen.
        if (current != null && current == currentScreen) {
            return;
        }
        dispatchScreen(previous, current, timestamp, log, params);
    }

    /** current becomes the current screen; with log a screen view names it and the previous one. */
    public void dispatchScreen(Item previous, Item current, long timestamp, boolean log, Bundle params) {
        checkOnWorkerThread();
        currentScreen = current;
        if (!log) {
            return;
        }
        // Copying params keeps the caller's bundle free of the screen keys added below.
        Bundle bundle = params == null ? new Bundle() : new Bundle(params);
        put(bundle, current, "_sn", "_sc", "_si");
        put(bundle, previous, "_pn", "_pc", "_pi");
        manager.events.logEvent(timestamp, bundle, "auto", "_vs");
    }

    /**
     * A null screen adds nothing, so a first screen view carries no previous-screen keys.
     */
    private static void put(Bundle bundle, Item screen, String name, String screenClass, String id) {
        if (screen != null) {
            bundle.putString(name, screen.name);
            bundle.putString(screenClass, screen.screenClass);
            bundle.putLong(id, screen.id);
        }
    }
}
