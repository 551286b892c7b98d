/*
 * Runs measurement tasks on two lazily started threads, one for worker tasks and one for network
 * fetches. Each thread has its own queue. execute and executeOnNetwork enqueue a PriorityTask
 * under one lock, starting the thread on first use and waking it afterwards. The check methods let
 * callers assert which thread they are on.
 */
package app.events;

import app.base.ComponentBase;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;

/**
 * The measurement scheduler: tasks run in order on a worker SchedulerThread, and fetches on a
 * network SchedulerThread, each started on demand.
 */
public final class AppService extends ComponentBase implements Executor {

    public final Object lock = new Object();
    public final Semaphore startSignal = new Semaphore(2);
    public final BlockingQueue<PriorityTask> workerQueue = new LinkedBlockingQueue<>();
    public final BlockingQueue<PriorityTask> networkQueue = new LinkedBlockingQueue<>();
    public SchedulerThread workerThread;
    public SchedulerThread networkThread;

    public AppService(Object host) {
        super(host);
    }

    @Override
    public final void execute(Runnable task) {
        // The lock makes enqueue and thread creation atomic, so two first calls start only one
        // worker.
        synchronized (lock) {
            workerQueue.add(new PriorityTask(task, false));
            if (workerThread == null) {
                workerThread = new SchedulerThread(this, "Measurement Worker", workerQueue);
                start(workerThread, "worker");
            } else {
                // The task is queued before waking, so the woken thread finds it.
                workerThread.wakeUp();
            }
        }
    }

    /** Runs a task on the network SchedulerThread, started on demand as execute starts the worker. */
    public final void executeOnNetwork(Runnable task) {
        synchronized (lock) {
            networkQueue.add(new PriorityTask(task, false));
            if (networkThread == null) {
                networkThread = new SchedulerThread(this, "Measurement Network", networkQueue);
                start(networkThread, "network");
            } else {
                networkThread.wakeUp();
            }
        }
    }

    private void start(SchedulerThread thread, String role) {
        // Set before start, so an exception on the new thread is reported with its role.
        thread.setUncaughtExceptionHandler(new ExceptionReporter(this, "Thread death: Uncaught exception on " + role + " thread"));
        thread.start();
    }

    /**
     * Until the worker starts, workerThread is null and this always throws.
     */
    public final void checkOnWorkerThread() {
        if (Thread.currentThread() != workerThread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    /**
     * Asserts that the caller is on the network thread; throws otherwise.
     */
    public final void ensureReady() {
        if (Thread.currentThread() != networkThread) {
            throw new IllegalStateException("Call expected from network thread");
        }
    }
}
