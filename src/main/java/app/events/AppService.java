package app.events;

import app.base.ComponentBase;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;

/** The measurement scheduler: tasks run in order on a worker SchedulerThread, started on demand. */
public final class AppService extends ComponentBase implements Executor {

    public final Object lock = new Object();
    public final Semaphore startSignal = new Semaphore(2);
    public final BlockingQueue<PriorityTask> workerQueue = new LinkedBlockingQueue<>();
    public SchedulerThread workerThread;
    public SchedulerThread networkThread;

    public AppService(Object host) {
        super(host);
    }

    @Override
    public final void execute(Runnable task) {
        synchronized (lock) {
            workerQueue.add(new PriorityTask(task, false));
            if (workerThread == null) {
                workerThread = new SchedulerThread(this, "Measurement Worker", workerQueue);
                workerThread.setUncaughtExceptionHandler(new ExceptionReporter(this, "Thread death: Uncaught exception on worker thread"));
                workerThread.start();
            } else {
                workerThread.wakeUp();
            }
        }
    }

    public final void checkOnWorkerThread() {
        if (Thread.currentThread() != workerThread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public final void ensureReady() {
        if (Thread.currentThread() != networkThread) {
            throw new IllegalStateException("Call expected from network thread");
        }
    }
}
