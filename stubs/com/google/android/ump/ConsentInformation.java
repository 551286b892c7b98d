// Stand-in for the User Messaging Platform's consent information. Its update succeeds unless a test
// sets `updateFails` (no network: the listener gets a form error and the status stays); consent is not required
// unless a test sets `required`, and then the consent form shows and the user consents.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import adevents.AdEventListener;

public final class ConsentInformation {
    public static final int UNKNOWN = 0;
    public static final int NOT_REQUIRED = 1;
    public static final int OBTAINED = 3;
    private final Handler main = new Handler(Looper.getMainLooper());
    public volatile boolean required;
    public volatile boolean updateFails;
    public volatile int status = UNKNOWN;

    /** Updates the consent information, shows the consent form where needed, then tells the listener. */
    public void requestConsentInfoUpdate(Activity activity, AdEventListener listener) {
        main.post(() -> {
            if (updateFails) {
                listener.dispatch(new FormError(2, "Error making request."));
                return;
            }
            // A required consent goes straight to OBTAINED; the UMP update would report REQUIRED
            // (2) and leave showing the form to a separate call.
            status = required ? OBTAINED : NOT_REQUIRED;
            listener.dispatch(null);
        });
    }

    public boolean canRequestAds() {
        return status == NOT_REQUIRED || status == OBTAINED;
    }

    public boolean isPrivacyOptionsRequired() {
        return required && status != UNKNOWN;
    }

    /** The privacy options form shows; the user closes it. */
    public void showPrivacyOptionsForm(Activity activity, AdEventListener listener) {
        main.post(() -> listener.dispatch(null));
    }
}
