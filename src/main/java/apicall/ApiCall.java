/*
 * Holds one API call's settings. The four-argument constructor copies only remoteCall from the
 * builder and takes the other settings from its arguments.
 */
package apicall;

import com.google.android.gms.common.Feature;

/** An API call: the remote call, the features it needs, auto-resolve and the method key. */
public final class ApiCall {
    public Feature[] features;
    public ServiceCall remoteCall;
    public boolean autoResolve;
    public int methodKey;

    public ApiCall() {
    }

    public ApiCall(ApiCall builder, Feature[] features, boolean autoResolve, int methodKey) {
        this.remoteCall = builder.remoteCall;
        this.features = features;
        this.autoResolve = autoResolve;
        this.methodKey = methodKey;
    }
}
