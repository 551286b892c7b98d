// Stand-in for the Google Mobile Ads SDK's MobileAds: the request configuration and whether the SDK started.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static volatile RequestConfiguration requestConfiguration;
    public static volatile boolean initialized;

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    /**
     * Starts nothing and only records the call, unlike the SDK, which starts up in the background.
     */
    public static void initialize(Context context) {
        initialized = true;
    }
}
