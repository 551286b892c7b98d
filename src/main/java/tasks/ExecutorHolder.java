/*
 * Creates one TaskExecutor when the class loads and shares it through a public static final field,
 * so every caller reuses the same instance.
 */
package tasks;

import common.TaskExecutor;

public final class ExecutorHolder {
    /** Continuations without an executor of their own run on the main thread. */
    public static final TaskExecutor defaultExecutor = new TaskExecutor();
}
