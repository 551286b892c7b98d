/*
 * Callback handed the result of a consent form that closed.
 */
package adevents;

import com.google.android.ump.FormError;

/** Receives the error, if any, of a consent form that closed. */
public interface AdEventSink {
    void receive(FormError formError);
}
