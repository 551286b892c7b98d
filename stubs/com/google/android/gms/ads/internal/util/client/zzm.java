// Stand-in for the Ads SDK's logger (com.google.android.gms.ads.internal.util.client.zzm): zzh logs
// an error.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class zzm {

    public static void zzh(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
