// Stand-in for Play services measurement's event filter message (the shrunk v1_2): its filter
// index and whether its timestamp list restarts on each result.
package com.google.android.gms.internal.measurement;

public final class v1_2 {
    public final int index;
    public final boolean restartsList;

    public v1_2(int index, boolean restartsList) {
        this.index = index;
        this.restartsList = restartsList;
    }

    public int v() { return index; }

    public boolean E() { return restartsList; }
}
