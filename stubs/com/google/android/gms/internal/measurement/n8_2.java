// Stand-in for Play services measurement's compiled-flag hook (the shrunk n8_2) the filter code
// touches before reading a flag; flags here come from FeatureConfig, so it has nothing to do.
package com.google.android.gms.internal.measurement;

public final class n8_2 {
    public static void a() {
    }
}
