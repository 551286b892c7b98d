/*
 * Holds one configuration flag with a default value and an optional supplier, and resolves the
 * flag's value in getValue. A non-null argument wins, and without a MeasurementManager instance
 * the default is returned. On the main thread only the cached value is read. Off the main thread,
 * a read first refreshes cachedValue for every flag in Flags.registry from its supplier, then
 * returns this flag's live supplier value.
 */
package app.events;

import java.util.Iterator;
import java.util.List;

import threading.ThreadCheck;

public final class FlagValue {
    public final String key;
    public final Object defaultValue;
    public final ValueSupplier supplier;
    public static final Object globalLock = new Object();
    public final Object cacheLock = new Object();
    /**
     * It is volatile and written under globalLock, so main-thread readers see values refreshed on
     * worker threads.
     */
    public volatile Object cachedValue = null;

    public FlagValue(String key, Object value, ValueSupplier supplier) {
        this.key = key;
        this.defaultValue = value;
        this.supplier = supplier;
    }

    public final Object getValue(Object obj) {
        Object value;
        FlagValue flag;

        synchronized (cacheLock) {
        }

        // Example: getValue(5) returns 5 without consulting the supplier or the cache.
        if (obj != null) {
            return obj;
        }

        if (MeasurementManager.instance == null) {
            return defaultValue;
        }

        synchronized (globalLock) {
            if (ThreadCheck.isMainThread()) {
                if (cachedValue == null) {
                    return defaultValue;
                }
                return cachedValue;
            }
        }

        // Refresh the cached value of every registered flag
        try {
            Iterator it = ((List) Flags.registry).iterator();
            while (it.hasNext()) {
                flag = (FlagValue) it.next();
                if (ThreadCheck.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                try {
                    if (flag.supplier != null) {
                        value = flag.supplier.get();
                    } else {
                        value = null;
                    }
                } catch (IllegalStateException ignored) {
                    value = null;
                }
                synchronized (globalLock) {
                    flag.cachedValue = value;
                }
            }
        } catch (SecurityException ignored) {
        }

        if (supplier == null) {
            return defaultValue;
        }

        // This value is read live rather than from the cache, and either caught exception yields
        // the default.
        try {
            return supplier.get();
        } catch (SecurityException ignored) {
            return defaultValue;
        } catch (IllegalStateException ignored) {
            return defaultValue;
        }
    }
}
