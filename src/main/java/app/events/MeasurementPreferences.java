/*
 * Wraps one private SharedPreferences file in typed accessor objects, one per key, so session,
 * deep link and referrer state survives restarts. Each accessor reads on every get and writes with
 * apply. apply updates the in-memory value at once and writes to disk in the background.
 * hasSessionTimedOut combines two of the accessors.
 */
package app.events;

import android.content.Context;
import android.content.SharedPreferences;

/** The measurement values kept in SharedPreferences across launches. */
public final class MeasurementPreferences {
    public final SharedPreferences prefs;
    public final StringValue deepLinkUri = new StringValue("deeplink");
    public final LongValue deepLinkTimestamp = new LongValue("deeplink_time", 0L);
    public final LongValue lastActivityTime = new LongValue("last_activity", 0L);
    public final LongValue sessionId = new LongValue("session_id", 0L);
    public final BooleanValue sessionStartPending = new BooleanValue("session_pending");
    public final StringValue savedReferrer = new StringValue("referrer");
    // 30 minutes unless set
    public final LongValue sessionTimeout = new LongValue("session_timeout", 1800000L);
    public final BooleanValue activeFlag = new BooleanValue("background");

    public MeasurementPreferences(Context context) {
        prefs = context.getSharedPreferences("measurement.prefs", Context.MODE_PRIVATE);
    }

    /** True when more than sessionTimeout has passed since the last activity. */
    public boolean hasSessionTimedOut(long now) {
        // Suppose the last activity was at 1,000,000 with the default timeout of 1,800,000. Then
        // now = 2,800,000 is exactly the timeout and has not yet timed out, while 2,800,001 has. A
        // lastActivityTime that was never set reads 0, so any now above the timeout counts as
        // timed out.
        return now - lastActivityTime.get() > sessionTimeout.get();
    }

    public final class LongValue {
        final String key;
        final long defaultValue;

        LongValue(String key, long defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public long get() {
            return prefs.getLong(key, defaultValue);
        }

        public void set(long value) {
            prefs.edit().putLong(key, value).apply();
        }
    }

    public final class BooleanValue {
        final String key;

        BooleanValue(String key) {
            this.key = key;
        }

        /**
         * An unset key reads false.
         */
        public boolean get() {
            return prefs.getBoolean(key, false);
        }

        public void set(boolean value) {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    public final class StringValue {
        final String key;

        StringValue(String key) {
            this.key = key;
        }

        public String get() {
            return prefs.getString(key, null);
        }

        /**
         * An unset key reads null. Storing null with putString removes the key.
         */
        public void set(String value) {
            prefs.edit().putString(key, value).apply();
        }
    }
}
