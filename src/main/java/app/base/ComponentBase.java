/*
 * Stores the host of a measurement component and reads its logger.
 */
package app.base;

import app.events.AppMeasurementHost;
import app.events.MeasurementLogger;

/**
 * Base of the measurement components: keeps the host they belong to. Callers cast host to the
 * AppMeasurementHost they know it to be.
 */
public class ComponentBase {

    public final Object host;

    public ComponentBase(Object host) {
        this.host = host;
    }

    /**
     * Casts host, so a host of any other type throws ClassCastException.
     */
    public MeasurementLogger getLogger() {
        return ((AppMeasurementHost) host).getLogger();
    }
}
