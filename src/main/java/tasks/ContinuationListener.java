/*
 * One record per registration on a TaskImpl. onComplete either runs the record inline or posts it
 * to the executor, and run then dispatches on kind. Kind 1 chains tasks by hanging a kind-0 record
 * on the task that the continuation returns.
 */
package tasks;

import java.util.concurrent.Executor;

/**
 * What a task runs when it completes, on the executor when one is given, by kind: 0 completes
 * result the same way; 1 runs the continuation and completes result as the task it returns
 * completes; 2, 3 and 4 hand a success, a failure or a cancel to the listener in callback.
 */
public final class ContinuationListener {
    public final Executor executor;
    public final Object callback;
    public final TaskImpl result;
    public final int kind;

    public ContinuationListener(Executor executor, Object callback, TaskImpl result, int kind) {
        this.executor = executor;
        this.callback = callback;
        this.result = result;
        this.kind = kind;
    }

    public final void onComplete(TaskImpl task) {
        // With a null executor, the callback runs on whichever thread completes the task.
        if (executor == null) {
            run(task);
        } else {
            executor.execute(() -> run(task));
        }
    }

    final void run(TaskImpl task) {
        switch (kind) {
            case 0:
                // Copies the result, the exception and the cancel flag together, so result ends in
                // the same state as task.
                result.complete(task.result, task.exception, task.canceled);
                break;
            case 1:
                Object next;
                try {
                    next = ((TaskContinuation) callback).then(task);
                } catch (RuntimeException e) {
                    // Only runtime exceptions are caught; they fail result instead of escaping
                    // into the thread that completed the task.
                    result.setException(e);
                    return;
                }
                if (next == null) {
                    // A null continuation task would leave result never completing, so result is
                    // failed instead.
                    result.setException(new NullPointerException("Continuation returned null"));
                    return;
                }
                TaskImpl nextTask = (TaskImpl) next;
                nextTask.listeners.add(new ContinuationListener(null, null, result, 0));
                nextTask.notifyListeners();
                break;
            case 2:
                // Kinds 2 to 4 each check for their own outcome, so a listener registered for one
                // outcome ignores the others.
                if (task.isSuccessful()) {
                    ((SuccessListener) callback).onSuccess(task.result);
                }
                break;
            case 3:
                if (task.exception != null) {
                    ((FailureListener) callback).onFailure(task.exception);
                }
                break;
            // Any kind above 3 is treated as the cancel case.
            default:
                if (task.canceled) {
                    ((CancelListener) callback).onCanceled();
                }
        }
    }
}
