// Stand-in for the User Messaging Platform's entry point: the app's one consent information.
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
    private static ConsentInformation instance;

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (instance == null) instance = new ConsentInformation();
        return instance;
    }
}
