/*
 * Callback invoked with the outcome of consent gathering or form display.
 */
package adevents;

import com.google.android.ump.FormError;

/** Told when consent gathering or a consent form is done; the form error is null when all went well. */
public interface AdEventListener {
    void dispatch(FormError formError);
}
