/*
 * Argument checks that reject bad input with IllegalArgumentException.
 */
package app.common;

import android.text.TextUtils;

public final class Preconditions {

    /**
     * Returns the value so it can be checked inline.
     */
    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
