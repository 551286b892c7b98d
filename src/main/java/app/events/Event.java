/*
 * Holds one event's name, origin, parameters and timestamp as final fields, and maps
 * single-character consent codes to ConsentStatus.
 */
package app.events;

import android.os.Bundle;

/** One logged event. */
public final class Event {
    public final String name;
    public final String origin;
    public final Bundle params;
    public final long timestamp;

    public Event(String name, String origin, Bundle params, long timestamp) {
        this.name = name;
        this.origin = origin;
        // params is stored by reference, not copied, so later changes to that bundle show through.
        this.params = params;
        this.timestamp = timestamp;
    }

    /** The consent status a one-character code stands for: '0' denied, '1' granted, any other uninitialized. */
    public static ConsentStatus fromCode(char code) {
        return code == '1' ? ConsentStatus.GRANTED : code == '0' ? ConsentStatus.DENIED : ConsentStatus.UNINITIALIZED;
    }
}
