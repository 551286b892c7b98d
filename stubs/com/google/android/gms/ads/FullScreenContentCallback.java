// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback: told when a full-screen ad shows and closes.
package com.google.android.gms.ads;

/**
 * Only these two callbacks exist here; the SDK's callback also reports clicks, impressions and
 * failures to show.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {}

    public void onAdDismissedFullScreenContent() {}
}
