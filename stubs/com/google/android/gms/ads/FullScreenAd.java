// Stand-in for the Google Mobile Ads SDK's full-screen ads (interstitial, app open): a blank ad that reports itself
// shown, then dismissed, each on a later turn of the main thread.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    public FullScreenContentCallback callback;
    public int shownCount;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * The activity is ignored: nothing is drawn over it, and only the shown and dismissed
     * callbacks are posted.
     */
    public void show(Activity activity) {
        shownCount++;
        MAIN.post(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
            MAIN.post(() -> {
                if (callback != null) callback.onAdDismissedFullScreenContent();
            });
        });
    }
}
