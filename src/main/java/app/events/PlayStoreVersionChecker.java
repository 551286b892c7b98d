/*
 * Reports whether the installed Play Store package meets the fixed minimum version needed for the
 * Install Referrer check. The package lookup comes from the measurement context, and every failure
 * path logs at debug level and returns false.
 */
package app.events;

import com.google.android.gms.internal.ads.ci;

import wrappers.PackageWrappers;

public final class PlayStoreVersionChecker {

    public final MeasurementManager measurementManager;

    public PlayStoreVersionChecker(AppContext appContext) {
        measurementManager = appContext.measurementManager;
    }

    public final boolean isPlayStoreCompatible() {
        MeasurementManager measurementManager = this.measurementManager;
        try {
            ci packageManager = PackageWrappers.packageManager(measurementManager.context);
            // A null package-manager wrapper is treated as incompatible, not as an error.
            if (packageManager == null) {
                MeasurementLogger logger = measurementManager.logger;
                MeasurementManager.checkInitialized(logger);
                logger.debug.logMessage("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            // minimum Play Store version code required
            return packageManager.d(128, "com.android.vending").versionCode >= 80837300;
        } catch (Exception e) {
            MeasurementLogger logger = measurementManager.logger;
            MeasurementManager.checkInitialized(logger);
            logger.debug.logWithValue(e, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
    }
}
