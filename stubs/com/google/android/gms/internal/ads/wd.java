// Stand-in for the Ads SDK's signal hasher base (the shrunk wd).
package com.google.android.gms.internal.ads;

public abstract class wd {

    /** The hash of one word run. */
    public abstract byte[] b(String text);
}
