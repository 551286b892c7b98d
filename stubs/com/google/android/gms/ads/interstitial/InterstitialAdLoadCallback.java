// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback {
    /**
     * No failure callback exists here; the SDK's load callbacks also report failed loads.
     */
    public abstract void onAdLoaded(InterstitialAd ad);
}
