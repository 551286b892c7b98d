/*
 * Callback for events delivered as a single Bundle.
 */
package analytics;

import android.os.Bundle;

/** Receives events as bundles (CallbackAdapter forwards them to measurement as "_ae"). */
public interface BundleListener {
    void onBundleEvent(Bundle bundle);
}
