// Stand-in for the User Messaging Platform's FormError (shrunk jy): a consent form's error code and message.
package com.google.android.gms.internal.ads;

public final class jy {
    public final int a;
    public final String b;

    public jy(int errorCode, String message) {
        a = errorCode;
        b = message;
    }

    public String getMessage() {
        return b;
    }
}
