// Stand-in for the Ads SDK's hash writer (the shrunk ba0): bytes written to A are Base64-encoded;
// toString closes A and gives the encoded text.
package com.google.android.gms.internal.ads;

import android.util.Base64;
import android.util.Base64OutputStream;

import com.google.android.gms.ads.internal.util.client.zzm;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class ba0 {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    public final Base64OutputStream A = new Base64OutputStream(bytes, Base64.NO_WRAP);

    @Override
    public String toString() {
        try {
            A.close();
        } catch (IOException e) {
            zzm.zzh("Unable to convert to Base64.", e);
        }
        return bytes.toString();
    }
}
