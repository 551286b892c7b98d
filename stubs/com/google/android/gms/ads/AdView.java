// Stand-in for the Google Mobile Ads SDK's AdView: a banner that loads a blank ad of its size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    public String adUnitId;
    public AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void setAdSize(AdSize size) {
        adSize = size;
    }

    /**
     * Unlike the Ads SDK, which throws IllegalStateException when the ad size or ad unit ID is
     * unset, this stub never checks the unit ID and fails only with a NullPointerException when no
     * size was set.
     */
    public void loadAd(AdRequest request) {
        removeAllViews();
        View blank = new View(getContext());
        blank.setBackgroundColor(Color.LTGRAY);
        addView(blank, LayoutParams.MATCH_PARENT, Math.round(adSize.height * getResources().getDisplayMetrics().density));
    }

    // A blank ad has nothing to pause, resume or free.
    public void pause() {}

    public void resume() {}

    public void destroy() {}
}
