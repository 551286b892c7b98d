package listeners;

import tasks.CancelListener;
import tasks.FailureListener;
import tasks.SuccessListener;

/** Hears every outcome of a task: success, failure and cancel (a waiter's latch). */
public interface ResultCallback extends SuccessListener, FailureListener, CancelListener {
}
