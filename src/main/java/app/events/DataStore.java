/*
 * Keeps measurement events and user properties in memory as Bundle rows for one app ID, and every
 * method locks the store. Rows built by add and setUserProperty are found with query and lookup.
 * These return the same Bundle objects the store holds, so passing query's result to remove drops
 * exactly those rows.
 */
package app.events;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The event log in memory: Bundle rows (app_id, origin, name, timestamp, params or value). */
public final class DataStore {
    public final String appId;
    public final List<Bundle> events = new ArrayList<>();
    public final List<Bundle> userProperties = new ArrayList<>();

    public DataStore(String appId) {
        this.appId = appId;
    }

    /**
     * Builds the fields every row shares; callers then add params or a value.
     */
    private Bundle row(String origin, String name, long timestamp) {
        Bundle row = new Bundle();
        row.putString("app_id", appId);
        row.putString("origin", origin);
        row.putString("name", name);
        row.putLong("timestamp", timestamp);
        return row;
    }

    public synchronized void add(Event event) {
        Bundle row = row(event.origin, event.name, event.timestamp);
        row.putBundle("params", event.params);
        events.add(row);
    }

    /** Replaces the property of that name; a null value removes it. */
    public synchronized void setUserProperty(String origin, String name, Object value, long timestamp) {
        // Matches on name only, so a property set from another origin is replaced too.
        userProperties.removeIf(row -> name.equals(row.getString("name")));
        if (value == null) {
            return;
        }
        Bundle row = row(origin, name, timestamp);
        // Only Long keeps its type. An Integer 3 or a Boolean true is stored as the strings "3"
        // and "true".
        if (value instanceof Long) {
            row.putLong("value", (Long) value);
        } else {
            row.putString("value", String.valueOf(value));
        }
        userProperties.add(row);
    }

    // an empty argument matches any row, name matches as a prefix
    private static List<Bundle> select(List<Bundle> rows, String appId, String origin, String name) {
        List<Bundle> found = new ArrayList<>();
        for (Bundle row : rows) {
            // Example: query(null, "app", "ses") returns events from origin "app" named "ses" or
            // "session_start", whatever their app ID.
            if ((TextUtils.isEmpty(appId) || appId.equals(row.getString("app_id")))
                    && (TextUtils.isEmpty(origin) || origin.equals(row.getString("origin")))
                    && (TextUtils.isEmpty(name) || row.getString("name").startsWith(name))) {
                found.add(row);
            }
        }
        return found;
    }

    public synchronized List<Bundle> query(String appId, String origin, String name) {
        return select(events, appId, origin, name);
    }

    public synchronized List<Bundle> lookup(String appId, String origin, String name) {
        return select(userProperties, appId, origin, name);
    }

    public synchronized void remove(List<Bundle> uploaded) {
        // Bundle has no value equality, so only the very same row objects are removed.
        events.removeAll(uploaded);
    }

    /** Clears everything; removed receives the number of rows dropped. */
    public synchronized void reset(AtomicReference removed) {
        // Set as an Integer; for example, 3 events and 2 properties give 5.
        removed.set(events.size() + userProperties.size());
        events.clear();
        userProperties.clear();
    }
}
