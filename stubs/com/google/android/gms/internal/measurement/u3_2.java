// Stand-in for Play services measurement's saved audience results message (the shrunk u3_2): a
// restored AudienceFilterState only keeps it.
package com.google.android.gms.internal.measurement;

public final class u3_2 {
}
