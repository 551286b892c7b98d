/*
 * Stateless singleton: the private constructor makes DEFAULT the only instance.
 */
package util;

/** The measurement clock. Callers read System.currentTimeMillis / SystemClock.elapsedRealtime themselves. */
public final class Clock {
    public static final Clock DEFAULT = new Clock();

    private Clock() {
    }
}
