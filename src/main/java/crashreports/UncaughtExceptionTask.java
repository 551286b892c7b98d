/*
 * A Callable that turns one uncaught throwable into a plain-text report next to the session log.
 * It copies the breadcrumbs into the report so the report can be read on its own.
 */
package crashreports;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import settings.SettingsProvider;

/**
 * Writes the crash report of one uncaught exception: time, thread, stack trace and the session's
 * breadcrumbs, to "crash_" + time + ".txt" in the controller's dir. Returns the report file.
 */
public final class UncaughtExceptionTask implements Callable<File> {
    public final CrashController controller;
    public final long time;
    public final Throwable throwable;
    public final Thread thread;

    // Settings can't be fetched (no server), so the report is always kept on disk.
    public UncaughtExceptionTask(CrashController controller, long time, Throwable throwable, Thread thread, SettingsProvider settingsProvider) {
        this.controller = controller;
        this.time = time;
        this.throwable = throwable;
        this.thread = thread;
    }

    @Override
    public final File call() throws Exception {
        File report = new File(controller.dir, "crash_" + time + ".txt");
        // The stream is opened without append, so an earlier report with the same name is
        // replaced; try-with-resources flushes and closes the writer before the file is returned.
        try (PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(report), StandardCharsets.UTF_8))) {
            out.println("time: " + time);
            out.println("session: " + controller.sessionId);
            out.println("thread: " + thread.getName());
            throwable.printStackTrace(out);
            File log = controller.logFile();
            // A session that never wrote a breadcrumb has no log file, so the breadcrumbs section
            // is left out entirely.
            if (log.exists()) {
                out.println("breadcrumbs:");
                // The whole log is read into memory. When both jobs go through the same worker,
                // breadcrumbs queued before this task are already in the file.
                out.print(new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8));
            }
        }
        return report;
    }
}
