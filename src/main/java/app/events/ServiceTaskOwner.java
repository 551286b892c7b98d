/*
 * Keeps one connector for its lifetime, next to a plain connecting flag that callers set and read
 * directly.
 */
package app.events;

/** Owns the connection attempt to the measurement service for its connector. */
public final class ServiceTaskOwner {

    // true while a connection is being made
    public boolean connecting;
    public final AppMeasurementConnector connector;

    public ServiceTaskOwner(AppMeasurementConnector connector) {
        this.connector = connector;
    }
}
