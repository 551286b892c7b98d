/*
 * Read-only view of a task's outcome. TaskImpl implements it with synchronized getters, so reads
 * see a finished completion as a whole.
 */
package tasks;

/** The outcome of a task as a continuation reads it. */
public interface TaskHandle {
    boolean isSuccessful();

    /** The failure, or null when the task succeeded, was canceled or is still running. */
    Exception getException();
}
