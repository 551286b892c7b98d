/*
 * Builds the whole measurement core for one Context. The host supplies the logger and worker, and
 * then config, preferences and the four components are created, each given this manager.
 * Components are marked initialized only after all of them exist, so checkInitialized rejects any
 * of them while construction is under way. Finally instance is published and the host's connector
 * is asked to check its connection.
 */
package app.events;

import android.content.Context;

/** The measurement core of one app: preferences, config and its components, on the host's worker. */
public final class MeasurementManager {
    /** The measurement manager once one exists; until then FlagValue answers defaults. */
    public static volatile MeasurementManager instance;
    public final AppMeasurementHost host;
    public final Context context;
    public final MeasurementLogger logger;
    public final Metadata config;
    public final MeasurementPreferences preferences;
    public final Worker worker;
    // set when the app measures for another app id; verbose deep link logging is then off
    public String overrideId;
    public boolean enabled = true;
    public final EventManager events;
    public final Dispatcher dispatcher;
    public final SessionManager sessions;
    public final UploadManager uploads;
    public final AppContext app;

    public MeasurementManager(Context context) {
        this.context = context;
        host = new AppMeasurementHost(context);
        logger = host.logger;
        worker = host.worker;
        config = new Metadata(logger);
        preferences = new MeasurementPreferences(context);
        // Each component receives this while construction is still running. Fields assigned later,
        // such as app, are still null at that point.
        events = new EventManager(this);
        dispatcher = new Dispatcher(this);
        sessions = new SessionManager(this);
        uploads = new UploadManager(this);
        app = new AppContext(this);
        for (Callback component : new Callback[] {events, dispatcher, sessions, uploads}) {
            component.initialized = true;
        }
        // instance is written last, so a thread that reads the volatile field sees every field
        // already assigned.
        instance = this;
        host.connector.checkConnected();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        if (component instanceof Callback && !((Callback) component).initialized) {
            throw new IllegalStateException("Component not initialized");
        }
    }
}
