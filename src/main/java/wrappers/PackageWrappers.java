/*
 * Builds a new ci on every call, always over the application context rather than the Context
 * passed in.
 */
package wrappers;

import android.content.Context;

import com.google.android.gms.internal.ads.ci;

public final class PackageWrappers {

    /** A package manager wrapper over the application context. */
    public static ci packageManager(Context context) {
        return new ci(context.getApplicationContext());
    }
}
