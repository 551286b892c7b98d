/*
 * Single-method interface, so a lambda that takes a TaskHandle and returns an untyped Object can
 * implement it.
 */
package tasks;

/** Runs when a task completes; what it returns becomes the next task (a TaskImpl). */
public interface TaskContinuation {
    Object then(TaskHandle taskHandle);
}
