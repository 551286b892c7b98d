/*
 * Pairs a new TaskImpl with a completing setter; setResult forwards to the task, so a second call
 * throws IllegalStateException.
 */
package tasks;

/** The side that completes a task: a service callback holds it and sets the result. */
public final class TaskSource {
    public final TaskImpl task = new TaskImpl();

    public final void setResult(Object result) {
        task.setResult(result);
    }
}
