// Stand-in for Play services measurement's r4 (a content-provider backed flag source): only what this app calls.
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

/** A flag source: rows of (key, value) read from the content provider at z through y. */
public final class r4_2 {
    public static final String[] G = {"key", "value"};

    public final ContentResolver y;
    public final Uri z;

    public r4_2(ContentResolver y, Uri z) {
        this.y = y;
        this.z = z;
    }
}
