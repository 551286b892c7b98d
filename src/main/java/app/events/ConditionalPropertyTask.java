/*
 * Fetches conditional user properties from the connected measurement service and publishes them
 * through a shared AtomicReference. It runs while holding the reference's monitor and notifies at
 * the end. A thread waiting on that monitor therefore wakes once a result, possibly empty, has
 * been set.
 */
package app.events;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzo;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/** Stores the app's conditional user properties in the reference, as UserPropertiesFetcher does. */
public final class ConditionalPropertyTask implements Runnable {

    public final AppMeasurementConnector connector;
    public final AtomicReference reference;
    public final String origin;
    public final String name;
    public final zzo app;

    public ConditionalPropertyTask(AppMeasurementConnector connector, AtomicReference reference, String origin, String name, zzo app) {
        this.connector = connector;
        this.reference = reference;
        this.origin = origin;
        this.name = name;
        this.app = app;
    }

    @Override
    public final void run() {
        synchronized (reference) {
            try {
                MeasurementService service = connector.service;
                if (service == null) {
                    connector.getLogger().error.logFormatted("(legacy) Failed to get conditional properties; not connected to service", null, origin, name);
                    // A handled failure still publishes an empty list, so the reference never
                    // stays unset after one.
                    reference.set(Collections.emptyList());
                    return;
                }
                reference.set(service.getConditionalUserProperties(origin, name, app));
                // Recorded only after a successful call.
                connector.recordActivity();
            } catch (RemoteException e) {
                connector.getLogger().error.logFormatted("(legacy) Failed to get conditional properties; remote exception", null, origin, e);
                reference.set(Collections.emptyList());
            } finally {
                // Placed in finally so waiters wake even when an unexpected exception escapes.
                // notify is legal here because the monitor is held.
                reference.notify();
            }
        }
    }
}
