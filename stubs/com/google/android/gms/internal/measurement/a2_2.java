// Stand-in for Play services measurement's numeric filter message (the shrunk a2_2): only what the
// audience filters read.
package com.google.android.gms.internal.measurement;

public final class a2_2 {
    /** Operator as ordinal + 1 (1 unknown, 2 less, 3 greater, 4 equal, 5 between), or null. */
    public final Integer operator;
    public final String comparand;
    public final String min;
    public final String max;

    public a2_2(Integer operator, String comparand, String min, String max) {
        this.operator = operator;
        this.comparand = comparand;
        this.min = min;
        this.max = max;
    }

    public boolean y() { return operator != null; }

    public int r() { return operator == null ? 0 : operator; }

    public boolean z() { return comparand != null; }

    public boolean C() { return min != null; }

    public boolean B() { return max != null; }

    public String u() { return comparand == null ? "" : comparand; }

    public String w() { return min == null ? "" : min; }

    public String v() { return max == null ? "" : max; }
}
