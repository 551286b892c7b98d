// Stand-in for the Ads SDK's truncated signal hasher (the shrunk zd): the first bits of the MD5 of
// a word run's UTF-8 bytes.
package com.google.android.gms.internal.ads;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class zd extends wd {
    public final int bits;

    public zd(int bits) {
        this.bits = bits;
    }

    @Override
    public byte[] b(String text) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            return new byte[0];
        }
        byte[] hash = new byte[(bits + 7) / 8];
        System.arraycopy(digest, 0, hash, 0, hash.length);
        // Bits past the count are cleared in the last byte.
        if (bits % 8 != 0) {
            hash[hash.length - 1] &= (byte) (0xFF << (8 - bits % 8));
        }
        return hash;
    }
}
