/*
 * Wraps the User Messaging Platform consent information in one shared instance. Screens gather
 * consent through it, ask isReady before they request ads, and show the privacy options form when
 * isPrivacyOptionsRequired says it is needed.
 */
package consent;

import android.app.Activity;
import android.content.Context;

import adevents.AdEventListener;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/** The app's consent manager over the consent information: screens gather consent before ads. */
public final class ConsentManager {
    /**
     * Created by the first getInstance call and kept for the life of the process, so later calls
     * ignore their context argument.
     */
    private static ConsentManager instance;
    public final ConsentInformation consentInformation;

    private ConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * Synchronized so that two threads racing on the first call still end up sharing one instance.
     */
    public static synchronized ConsentManager getInstance(Context context) {
        if (instance == null) instance = new ConsentManager(context);
        return instance;
    }

    /** Updates the consent information, shows the consent form where needed, then tells the listener. */
    public final void gatherConsent(Activity activity, AdEventListener listener) {
        consentInformation.requestConsentInfoUpdate(activity, listener);
    }

    /** Whether consent allows asking for ads. */
    public final boolean isReady() {
        // Delegates to canRequestAds, so the answer follows the most recent consent update.
        return consentInformation.canRequestAds();
    }

    public final boolean isPrivacyOptionsRequired() {
        return consentInformation.isPrivacyOptionsRequired();
    }

    public final void showPrivacyOptionsForm(Activity activity, AdEventListener listener) {
        consentInformation.showPrivacyOptionsForm(activity, listener);
    }
}
