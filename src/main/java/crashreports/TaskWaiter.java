/*
 * Lets a thread wait synchronously on an asynchronous TaskImpl by hooking one latch to every
 * outcome, then turning a timeout or a failure into checked exceptions.
 */
package crashreports;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.appset.MainCallbacks;
import tasks.TaskImpl;

/** Blocks the calling thread until a task completes, for at most TIMEOUT_SECONDS. */
public final class TaskWaiter {
    public static final long TIMEOUT_SECONDS = 4;

    /** Throws TimeoutException when the task is still running at the deadline, ExecutionException when it failed. */
    public static void await(TaskImpl task) throws InterruptedException, ExecutionException, TimeoutException {
        // the one-count latch (MainCallbacks kind 7) is released by success, failure or cancel
        MainCallbacks latch = new MainCallbacks((Object) task);
        // All three listeners are needed, because an outcome with no listener would leave the
        // latch closed until the timeout.
        task.addOnSuccessListener(latch);
        task.addOnFailureListener(latch);
        task.addOnCanceledListener(latch);
        // The wait is bounded, so a task that never completes throws after 4 seconds instead of
        // blocking the caller forever.
        if (!((CountDownLatch) latch.data).await(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
            throw new TimeoutException("Task did not complete in " + TIMEOUT_SECONDS + " s");
        }
        if (!task.isSuccessful()) {
            throw new ExecutionException(task.getException());
        }
    }
}
