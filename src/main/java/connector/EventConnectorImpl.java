/*
 * Stores the AppMeasurementSdk handle given at construction, which is the field the connector
 * reaches measurement through.
 */
package connector;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

/** Connects other SDKs (origin "clx") to measurement through sdkHolder. */
public final class EventConnectorImpl {
    public final AppMeasurementSdk sdkHolder;

    public EventConnectorImpl(AppMeasurementSdk sdkHolder) {
        this.sdkHolder = sdkHolder;
    }
}
