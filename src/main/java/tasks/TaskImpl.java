/*
 * Holds the outcome of a one-shot task behind two locks: the task's own monitor guards the state
 * fields, and the listeners list's monitor guards queueing and handing listeners out. complete
 * writes the state once under this, releases that lock, then calls notifyListeners. Every add
 * method appends a ContinuationListener, tagged 2 for success, 3 for failure or 4 for cancel, and
 * then calls notifyListeners itself. So a listener added after completion is handed the task at
 * once, on the caller's thread. Listeners are always called outside both locks.
 */
package tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A task that completes once: with a result, with an exception or canceled. Listeners wait in
 * listeners until notifyListeners finds the task complete, then each runs once.
 */
public class TaskImpl implements TaskHandle {
    /**
     * A synchronized list whose own monitor also guards the copy-and-clear in notifyListeners;
     * that method therefore locks listeners, not this.
     */
    public final List<ContinuationListener> listeners = Collections.synchronizedList(new ArrayList<>());
    /**
     * complete writes these four fields under this lock, and the synchronized getters read them.
     */
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

    public final synchronized boolean isComplete() {
        return complete;
    }

    @Override
    public final synchronized boolean isSuccessful() {
        // Reads all three fields under one lock, so a concurrent complete is never seen
        // half-written.
        return complete && !canceled && exception == null;
    }

    @Override
    public final synchronized Exception getException() {
        return exception;
    }

    public final synchronized Object getResult() {
        return result;
    }

    public final void setResult(Object result) {
        // Completes with no exception and not canceled, so even setResult(null) leaves
        // isSuccessful true.
        complete(result, null, false);
    }

    public final void setException(Exception e) {
        // The exception is stored as given; setException(null) gives a complete, uncanceled task
        // with no exception, which isSuccessful reports as success.
        complete(null, e, false);
    }

    final void complete(Object result, Exception e, boolean canceled) {
        synchronized (this) {
            // A second completion of any kind throws IllegalStateException, so setResult after
            // setException, or twice, never overwrites the first outcome.
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.result = result;
            this.exception = e;
            this.canceled = canceled;
        }
        // Called after this lock is released, so listeners never run while the task's monitor is
        // held.
        notifyListeners();
    }

    /** Runs, once each, the listeners added so far, if the task is complete. */
    public final void notifyListeners() {
        ArrayList<ContinuationListener> ready;
        // Copying and clearing under the list's lock means each queued listener is taken by
        // exactly one notifyListeners call, even when several run at once.
        synchronized (listeners) {
            // Before completion this returns without touching the list, so listeners stay queued
            // until complete calls back in.
            if (!isComplete()) {
                return;
            }
            ready = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (ContinuationListener listener : ready) {
            listener.onComplete(this);
        }
    }

    /** Runs the listener on the executor when the task succeeds. */
    public final TaskImpl addOnSuccessListener(Executor executor, SuccessListener listener) {
        // Returns this so calls can be chained; the overloads below return nothing.
        listeners.add(new ContinuationListener(executor, listener, null, 2));
        notifyListeners();
        return this;
    }

    // These run on the thread that completes the task, or at once on the caller's when it is done.
    public final void addOnSuccessListener(SuccessListener listener) {
        listeners.add(new ContinuationListener(null, listener, null, 2));
        notifyListeners();
    }

    public final void addOnFailureListener(FailureListener listener) {
        // All of these pass a null executor; only the tag differs: 3 for failure, 4 for cancel.
        listeners.add(new ContinuationListener(null, listener, null, 3));
        notifyListeners();
    }

    public final void addOnCanceledListener(CancelListener listener) {
        listeners.add(new ContinuationListener(null, listener, null, 4));
        notifyListeners();
    }
}
