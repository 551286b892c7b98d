package com.google.android.gms.internal.measurement;

import android.os.Bundle;

// Stand-in for Play services measurement's bundle receiver (com.google.android.gms.internal.measurement.v0):
// the caller's end that is handed a result bundle.
public interface v0_2 {
    void respond(Bundle bundle);
}
