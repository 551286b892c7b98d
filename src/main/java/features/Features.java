/*
 * Declares the app_set_id Feature constant, at version 1, for Play services calls.
 */
package features;

import com.google.android.gms.common.Feature;

/** Features of Play services APIs. */
public final class Features {
    public static final Feature appSetId = new Feature("app_set_id", 1);
}
