/*
 * Receives the outcome of a consent form. A null error shows nothing; otherwise the error message
 * appears briefly over the given activity.
 */
package app.handlers;

import android.app.Activity;
import android.widget.Toast;

import adevents.AdEventSink;

import com.google.android.ump.FormError;

/** Shows a privacy options form's error, if it had one, as a toast. */
public final class ToastConsentCallback implements AdEventSink {
    public final Activity activity;

    public ToastConsentCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void receive(FormError formError) {
        if (formError != null) {
            Toast.makeText(activity, formError.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
