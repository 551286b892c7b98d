/*
 * Static helpers only; the private constructor keeps the class from being instantiated.
 */
package common;

import tasks.TaskImpl;

public final class CommonUtils {
    private CommonUtils() {
    }

    /**
     * Returns the argument itself, so the check can wrap an expression inline.
     */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static TaskImpl completedTask(Object result) {
        return TaskResults.succeeded(result);
    }
}
