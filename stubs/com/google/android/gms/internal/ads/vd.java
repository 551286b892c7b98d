// Stand-in for the Ads SDK's content-signal entry (the shrunk vd): the index of its line of text.
package com.google.android.gms.internal.ads;

public final class vd {
    public final int e;

    public vd(int lineIndex) {
        this.e = lineIndex;
    }
}
