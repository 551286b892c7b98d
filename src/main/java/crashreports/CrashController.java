/*
 * Ties one crash-reporting session to a directory. The clock at construction gives the session id,
 * which names the breadcrumb log, and every file job is queued on a single worker so that jobs run
 * one after another.
 */
package crashreports;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tasks.TaskImpl;

/**
 * Keeps one session's crash files in dir: the breadcrumb log (sessionId + ".log") and the crash
 * reports. All file work runs on worker, one job at a time in submission order.
 */
public final class CrashController {
    public final File dir;
    /**
     * This is a millisecond timestamp as text, so two controllers created in the same millisecond
     * would share one log file.
     */
    public final String sessionId = Long.toString(System.currentTimeMillis());
    public final Worker worker = new Worker();

    public CrashController(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public final File logFile() {
        return new File(dir, sessionId + ".log");
    }

    /** A single daemon thread that runs jobs in order. */
    public static final class Worker {
        private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "crash-worker");
            // A daemon thread, so a queued job does not keep the process alive when it exits.
            thread.setDaemon(true);
            return thread;
        });

        public final void submit(Runnable job) {
            executor.execute(job);
        }

        /** Runs the job after those already submitted; the task completes with its result or exception. */
        public final TaskImpl submitTask(Callable<?> job) {
            TaskImpl task = new TaskImpl();
            executor.execute(() -> {
                try {
                    task.setResult(job.call());
                } catch (Exception e) {
                    task.setException(e);
                }
            });
            return task;
        }
    }
}
