// Stand-in for Play services' Feature (com.google.android.gms.common.Feature): only what this app calls.
package com.google.android.gms.common;

/** A named, versioned capability an API call needs from the service. */
public final class Feature {
    public final String name;
    public final long version;

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
