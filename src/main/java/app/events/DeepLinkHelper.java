/*
 * Stores the most recent deep link as a URI string together with the time it was saved, both in
 * measurement preferences, and answers whether that link is still current. Every preferences or
 * logger access first passes through MeasurementManager.checkInitialized. storeDeepLink must be
 * called on the worker thread, and isSessionExpired relies on the timestamp that storeDeepLink
 * writes.
 */
package app.events;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public final class DeepLinkHelper {

    public final MeasurementManager measurement;


    public DeepLinkHelper(MeasurementManager appMeasurement) {
        this.measurement = appMeasurement;
    }

    public final boolean hasLastTimestamp() {
        MeasurementManager manager = measurement;
        MeasurementPreferences preferences = manager.preferences;
        MeasurementManager.checkInitialized(preferences);
        // A stored timestamp of zero or less counts as no deep link.
        return preferences.deepLinkTimestamp.get() > 0;
    }

    public final boolean isSessionExpired() {
        if (!hasLastTimestamp()) {
            return false;
        }
        MeasurementManager measurement = this.measurement;
        long currentTimeMillis = System.currentTimeMillis();
        MeasurementPreferences preferences = measurement.preferences;
        MeasurementManager.checkInitialized(preferences);
        // Expired means more milliseconds have passed since the store than the configured expiry;
        // with no stored link the answer is false, not expired.
        return currentTimeMillis - preferences.deepLinkTimestamp.get() > measurement.config.getLong(null, Flags.deepLinkExpiry);
    }

    public final void storeDeepLink(String str, Bundle bundle) {
        MeasurementManager manager = this.measurement;
        MeasurementManager.checkInitialized(manager.worker);
        manager.worker.checkOnWorkerThread();
        if (!manager.isEnabled()) {
            return;
        }
        // An empty bundle stores nothing, so both the previous link and its time stay as they
        // were.
        if (bundle.isEmpty()) {
            str = null;
        } else {
            if (str == null || str.isEmpty()) {
                str = "auto";
            }
            // A null or empty name becomes the path "auto". Each bundle key becomes a query
            // parameter, so {a: "1"} with an empty name gives "auto?a=1".
            Uri.Builder builder = new Uri.Builder().path(str);
            for (String key : bundle.keySet()) {
                builder.appendQueryParameter(key, bundle.getString(key));
            }
            str = builder.build().toString();
        }
        if (TextUtils.isEmpty(str)) {
            return;
        }
        MeasurementPreferences preferences = manager.preferences;
        MeasurementManager.checkInitialized(preferences);
        preferences.deepLinkUri.set(str);
        MeasurementPreferences timestampPreferences = manager.preferences;
        MeasurementManager.checkInitialized(timestampPreferences);
        // The URI is written first and the time second; the timestamp marks when this link was
        // stored.
        timestampPreferences.deepLinkTimestamp.set(System.currentTimeMillis());
    }

    public final boolean shouldLogVerbose() {
        MeasurementManager measurement = this.measurement;
        // A non-empty override id turns verbose logging off regardless of the logger level.
        if (!TextUtils.isEmpty(measurement.overrideId)) {
            return false;
        }
        MeasurementLogger logger = measurement.logger;
        MeasurementManager.checkInitialized(logger);
        return logger.isLoggable(3);
    }

    public DeepLinkHelper(MeasurementManager appMeasurement, int variant) {
        this.measurement = appMeasurement;
    }
}
