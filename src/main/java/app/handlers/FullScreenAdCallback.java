/*
 * Reacts when a full-screen ad is closed, casting target by kind to reach either the app-open
 * manager or a list screen. index is the tapped list position, and only kinds 1 and 2 use it.
 */
package app.handlers;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.solvinia.doheinhindi.MyListActivity;
import com.solvinia.doheinhindi.PCListActivity;

import ads.AppOpenManager;

/**
 * Full-screen ad closed. Kind 0: AppOpenManager's app-open ad. Kinds 1 (MyListActivity) and 2
 * (PCListActivity): the interstitial is used up and the tapped item's detail opens.
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final Object target;
    public final int index;
    public final int kind;

    public FullScreenAdCallback(Object target, int index, int kind) {
        this.target = target;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // For the list kinds, the stored interstitial is dropped before the detail opens, so a
        // shown ad is not kept for another tap.
        if (kind == 0) {
            ((AppOpenManager) target).onAdClosed();
        } else if (kind == 1) {
            ((MyListActivity) target).interstitialAd = null;
            ((MyListActivity) target).openDetail(index);
        } else {
            ((PCListActivity) target).interstitialAd = null;
            ((PCListActivity) target).openDetail(index);
        }
    }
}
