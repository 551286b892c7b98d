// Stand-in for the Ads SDK's merged comparator (the shrunk se1): kind 8 orders content-signal
// entries (vd) by line index, ascending, or descending when the second argument is not 0.
package com.google.android.gms.internal.ads;

import java.util.Comparator;

public final class se1 implements Comparator<Object> {
    public final int kind;
    public final int descending;

    public se1(int kind, int descending) {
        this.kind = kind;
        this.descending = descending;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 8:
                int order = Integer.compare(((vd) a).e, ((vd) b).e);
                return descending == 0 ? order : -order;
            default:
                throw new IllegalStateException("no comparator of kind " + kind);
        }
    }
}
