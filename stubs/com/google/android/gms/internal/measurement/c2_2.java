// Stand-in for Play services measurement's property filter message (the shrunk c2_2): its index.
package com.google.android.gms.internal.measurement;

public final class c2_2 {
    public final int index;

    public c2_2(int index) { this.index = index; }

    public int r() { return index; }
}
