/*
 * A Runnable for the crash worker that appends one breadcrumb line to the current session's log
 * file.
 */
package crashreports;

import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/** Appends one breadcrumb line, "time message", to the session's log; time is ms since the session start. */
public final class LogWriteTask implements Runnable {
    public final CrashController controller;
    public final long time;
    public final String message;

    public LogWriteTask(CrashController controller, long time, String message) {
        this.controller = controller;
        this.time = time;
        this.message = message;
    }

    @Override
    public final void run() {
        // The file is opened in append mode and closed after each line, so every breadcrumb
        // reaches the file before the worker's next job runs.
        try (Writer out = new OutputStreamWriter(new FileOutputStream(controller.logFile(), true), StandardCharsets.UTF_8)) {
            out.write(time + " " + message + "\n");
        } catch (IOException e) {
            // A failed write is logged and dropped: that breadcrumb is lost, but the worker keeps
            // running.
            Log.e("FirebaseCrashlytics", "Could not write breadcrumb to the session log", e);
        }
    }
}
