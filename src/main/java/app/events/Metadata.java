/*
 * Reads flag values for an app id, letting a value fetched for that app override the flag's own
 * lookup. read finds the fetched string and converts it to a Boolean or a Long, by the type of the
 * flag's default. It passes that to FlagValue.getValue, which decides the final value. getLong and
 * getBoolean cast the result.
 */
package app.events;

import java.util.HashMap;
import java.util.Map;

/** The measurement config: flag reads, where values fetched for the app id win. */
public final class Metadata {
    public final MeasurementLogger logger;
    // app id -> flag key -> fetched value
    public final Map<String, Map<String, String>> appValues = new HashMap<>();

    public Metadata(MeasurementLogger logger) {
        this.logger = logger;
    }

    public MeasurementLogger getLogger() {
        return logger;
    }

    private Object read(String appId, FlagValue flag) {
        Map<String, String> values = appId == null ? null : appValues.get(appId);
        String fetched = values == null ? null : values.get(flag.key);
        Object override = null;
        if (fetched != null) {
            // Boolean.valueOf gives true only for "true", ignoring case, so "1" or "yes" read as
            // false.
            override = flag.defaultValue instanceof Boolean ? (Object) Boolean.valueOf(fetched) : (Object) Long.valueOf(fetched);
        }
        return flag.getValue(override);
    }

    public long getLong(String appId, FlagValue flag) {
        return ((Number) read(appId, flag)).longValue();
    }

    public boolean getBoolean(String appId, FlagValue flag) {
        return (Boolean) read(appId, flag);
    }

    /** Whether engagement time is tracked while the app is in the background. */
    public boolean isEnabled() {
        return getBoolean(null, Flags.backgroundEngagement);
    }
}
