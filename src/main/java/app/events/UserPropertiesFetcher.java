/*
 * Fetches user properties from the connected measurement service and hands them back through a
 * shared AtomicReference, which also acts as the lock and wait signal. The fields are fixed at
 * construction and read in run.
 */
package app.events;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzo;

import common.CommonUtils;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertiesFetcher implements Runnable {

    public final AtomicReference userPropertiesRef;
    public final String appId;
    public final String origin;
    public final String name;
    public final zzo appMetadata;
    public final boolean includeInternal;
    public final AppMeasurementConnector connector;

    public UserPropertiesFetcher(AppMeasurementConnector appMeasurement, AtomicReference atomicReference, String origin, String name, zzo appMetadata, boolean includeInternal) {
        userPropertiesRef = atomicReference;
        appId = null;
        this.origin = origin;
        this.name = name;
        this.appMetadata = appMetadata;
        this.includeInternal = includeInternal;
        this.connector = appMeasurement;
    }

    @Override
    public final void run() {
        AtomicReference target;
        List properties;
        // Work is done while holding the reference's monitor so that notify() is allowed. The
        // finally block wakes a thread waiting on the same reference in every outcome, including
        // exceptions that are not caught here.
        synchronized (userPropertiesRef) {
            try {
                AppMeasurementConnector appMeasurementConnector = connector;
                MeasurementService service = appMeasurementConnector.service;
                // Without a service, an empty list is published instead of leaving the reference
                // unset.
                if (service == null) {
                    appMeasurementConnector.getLogger().error.logFormatted("(legacy) Failed to get user properties; not connected to service", MeasurementLogger.formatId(appId), origin, name);
                    userPropertiesRef.set(Collections.emptyList());
                    return;
                }
                // With an empty appId, the lookup goes through appMetadata, which must be
                // non-null.
                if (TextUtils.isEmpty(appId)) {
                    CommonUtils.checkNotNull(appMetadata);
                    target = userPropertiesRef;
                    properties = service.getUserProperties(origin, name, includeInternal, appMetadata);
                } else {
                    target = userPropertiesRef;
                    properties = service.getUserPropertiesByOrigin(appId, origin, name, includeInternal);
                }
                target.set(properties);
                // Activity is recorded only after a successful fetch.
                connector.recordActivity();
            } catch (RemoteException e) {
                connector.getLogger().error.logFormatted("(legacy) Failed to get user properties; remote exception", MeasurementLogger.formatId(appId), origin, e);
                // A remote failure publishes an empty list, so a waiter does not read a stale or
                // missing value.
                userPropertiesRef.set(Collections.emptyList());
            } finally {
                userPropertiesRef.notify();
            }
        }
    }
}
