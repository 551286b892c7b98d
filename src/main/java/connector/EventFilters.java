/*
 * Static checks the event connector makes before it forwards anything: an origin blocklist, and a
 * params check that rejects certain bundles.
 */
package connector;

import android.os.Bundle;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** What the event connector may forward. */
public final class EventFilters {
    /** Origins of measurement itself, which a connected SDK may not log under. */
    public static final Set<String> excludedOrigins = new HashSet<>(Arrays.asList("auto", "app", "am"));
    /**
     * The presence of any of these keys makes isValidParams reject a bundle, whatever value the
     * key holds.
     */
    private static final List<String> reservedParams = Arrays.asList("_r", "_dbg");

    private EventFilters() {
    }

    /** A bundle is valid when present and free of the params measurement sets itself. */
    public static boolean isValidParams(Bundle params) {
        // A missing bundle counts as invalid, not as empty.
        if (params == null) {
            return false;
        }
        for (String key : reservedParams) {
            if (params.containsKey(key)) {
                return false;
            }
        }
        return true;
    }
}
