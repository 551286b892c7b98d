/*
 * Single-method interface, so a lambda from a result Object to a further TaskImpl can implement
 * it.
 */
package tasks;

/** The next task to run once a task succeeded, from its result. */
public interface SuccessStep {

    TaskImpl continueWith(Object result);
}
