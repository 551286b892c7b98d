/*
 * Worker thread that drains a queue of PriorityTask objects for an AppService. It first takes a
 * permit from the service's startSignal, then runs queued tasks until the queue is still empty
 * after an idle wait of up to 30 seconds. It then detaches: it returns the permit, wakes threads
 * waiting on service.lock and clears the service's workerThread or networkThread reference to
 * itself. wakeUp cuts the idle wait short.
 */
package app.events;

import android.os.Process;

import java.util.concurrent.BlockingQueue;

import common.CommonUtils;

public final class SchedulerThread extends Thread {
    public final AppService service;
    public final BlockingQueue queue;
    public final Object lock;
    /**
     * Guarded by service.lock. It makes detach do its work only once, since both the idle exit and
     * the finally block call detach.
     */
    public boolean finished = false;

    public SchedulerThread(AppService service, String name, BlockingQueue queue) {
        super();
        this.service = service;
        CommonUtils.checkNotNull(queue);
        this.lock = new Object();
        this.queue = queue;
        setName(name);
    }

    public final void wakeUp() {
        synchronized (this.lock) {
            this.lock.notifyAll();
        }
    }

    public final void onInterrupted(InterruptedException e) {
        service.getLogger().warning.logWithValue(e, getName() + " was interrupted");
    }

    public final void detach() {
        synchronized (service.lock) {
            if (!finished) {
                service.startSignal.release();
                service.lock.notifyAll();
                if (this == service.workerThread) {
                    service.workerThread = null;
                } else if (this == service.networkThread) {
                    service.networkThread = null;
                } else {
                    service.getLogger().error.logMessage("Current scheduler thread is neither worker nor network");
                }
                finished = true;
            }
        }
    }

    @Override
    public final void run() {
        boolean acquired = false;
        // Retries until a permit is acquired; interruptions are only logged.
        while (!acquired) {
            try {
                service.startSignal.acquire();
                acquired = true;
            } catch (InterruptedException e) {
                onInterrupted(e);
            }
        }
        try {
            int priority = Process.getThreadPriority(Process.myTid());
            while (true) {
                PriorityTask task = (PriorityTask) queue.poll();
                if (task != null) {
                    // On Android a larger number means a lower priority. Tasks without
                    // keepPriority therefore run at 10, below the default of 0, and keepPriority
                    // tasks run at the priority the thread started with.
                    Process.setThreadPriority(task.keepPriority ? priority : 10);
                    task.run();
                } else {
                    synchronized (lock) {
                        if (queue.peek() == null) {
                            service.getClass();
                            try {
                                lock.wait(30000);
                            } catch (InterruptedException e) {
                                onInterrupted(e);
                            }
                        }
                    }
                    // The emptiness check is repeated under service.lock, so the decision to exit
                    // and the clearing of the service's thread reference happen together under
                    // that lock.
                    synchronized (service.lock) {
                        if (queue.peek() == null) {
                            detach();
                            return;
                        }
                    }
                }
            }
        } finally {
            detach();
        }
    }
}
