/*
 * Callback for analytics events given as a name plus a parameter Bundle.
 */
package analytics;

import android.os.Bundle;

/** Takes analytics events as they are logged (name and parameters). */
public interface AnalyticsEventLogger {
    void logAnalyticsEvent(String name, Bundle params);
}
