/*
 * Called by ContinuationListener's default kind when a task was canceled.
 */
package tasks;

public interface CancelListener {
    void onCanceled();
}
