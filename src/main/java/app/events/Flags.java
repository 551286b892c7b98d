/*
 * Declares each measurement flag with its key and default. define adds each flag to registry as
 * its static field initializes. registry is declared first, so it already exists when the flag
 * initializers run. Moved below them, it would still be null and class initialization would throw.
 */
package app.events;

import java.util.ArrayList;
import java.util.List;

/** The measurement flags; every flag is kept in registry so a worker-thread read refreshes them all. */
public final class Flags {
    public static final List<FlagValue> registry = new ArrayList<>();
    public static final FlagValue DEFERRED_SESSIONS = define("measurement.deferred_sessions", Boolean.FALSE);
    public static final FlagValue backgroundEngagement = define("measurement.background_engagement", Boolean.FALSE);
    public static final FlagValue dedupeTimestamps = define("measurement.audience.dedupe_event_timestamps", Boolean.FALSE);
    /**
     * 3600000 ms is one hour.
     */
    public static final FlagValue deepLinkExpiry = define("measurement.deep_link_expiry_ms", 3600000L);
    // a server on this machine unless set otherwise
    public static final FlagValue uploadUrl = define("measurement.upload_url", "http://localhost:8080/measurement/upload");

    private Flags() {
    }

    private static FlagValue define(String key, Object defaultValue) {
        FlagValue flag = new FlagValue(key, defaultValue, null);
        registry.add(flag);
        return flag;
    }
}
