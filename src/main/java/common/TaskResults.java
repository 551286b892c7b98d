/*
 * Builds TaskImpl instances that are already finished, one with an exception and one with a
 * result, for code that must return a task but already has the outcome.
 */
package common;

import tasks.TaskImpl;

/** Tasks that are complete from the start. */
public final class TaskResults {
    public static TaskImpl failed(Exception e) {
        TaskImpl task = new TaskImpl();
        task.setException(e);
        return task;
    }

    public static TaskImpl succeeded(Object result) {
        TaskImpl task = new TaskImpl();
        task.setResult(result);
        return task;
    }
}
