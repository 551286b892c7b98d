/*
 * Owns one app's measurement pieces and hands them out, so components reach each other through
 * this host.
 */
package app.events;

import android.content.Context;

/** Hosts one app's measurement log, worker, scheduler (appService) and service connection. */
public final class AppMeasurementHost {
    public final Context context;
    public final MeasurementLogger logger = new MeasurementLogger("FA");
    public final Worker worker = new Worker();
    public final SessionStore sessionStore = new SessionStore();
    /**
     * Field initializers run before the constructor body, so appService and connector receive this
     * while context is still null. They must not read host.context in their constructors.
     */
    public final AppService appService = new AppService(this);
    public final AppMeasurementConnector connector = new AppMeasurementConnector(this);

    public AppMeasurementHost(Context context) {
        this.context = context;
    }

    /**
     * Throws IllegalStateException for a null component.
     */
    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public MeasurementLogger getLogger() {
        return logger;
    }

    public AppMeasurementConnector getEventManager() {
        return connector;
    }

    public SessionStore getSessionStore() {
        return sessionStore;
    }

    /** Connected while the measurement service is. */
    public boolean isConnected() {
        return connector.isConnected();
    }
}
