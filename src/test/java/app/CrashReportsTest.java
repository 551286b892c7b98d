/*
 * Robolectric tests of the crash-report path. They turn analytics events into breadcrumb lines in
 * a log file, write an uncaught exception to a crash_ report, encode maps and lists as JSON, and
 * read content-provider rows into a flag map. Files are read only after a no-op job on the
 * controller's worker has finished. FlagProvider is a test-only provider whose rows come from the
 * query URI itself.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;


import app.appset.CrashlyticsHelper;
import com.google.android.gms.internal.measurement.r4_2;
import crashreports.BreadcrumbReceiver;
import crashreports.CrashController;
import crashreports.CrashCore;
import crashreports.TaskWaiter;
import encoding.EncoderConfig;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import settings.SettingsProvider;

@RunWith(RobolectricTestRunner.class)
public class CrashReportsTest {
    private static String read(CrashController controller, File file) throws Exception {
        // The assertions depend on writes queued earlier on controller.worker having finished once
        // this empty job completes.
        TaskWaiter.await(controller.worker.submitTask(() -> null));
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }

    @Test
    public void analyticsEventBecomesBreadcrumbAndCrashLeavesReport() throws Exception {
        CrashController controller = new CrashController(new File(RuntimeEnvironment.getApplication().getFilesDir(), "crash"));
        CrashlyticsHelper analytics = new CrashlyticsHelper();
        Bundle params = new Bundle();
        params.putInt("k", 1);
        // Logged before any receiver is registered, so this event never reaches the log file,
        // which afterwards holds exactly one line.
        analytics.logAnalyticsEvent("dropped", params);
        analytics.registerReceiver(new BreadcrumbReceiver(new CrashCore(controller)));
        analytics.logAnalyticsEvent("x", params);
        // The line is a run of digits, a space, the $A$: marker and the event as JSON, ending in a
        // newline.
        assertTrue(read(controller, controller.logFile()).matches("\\d+ \\$A\\$:\\{\"name\":\"x\",\"parameters\":\\{\"k\":1\\}\\}\n"));

        // The thread name and the exception go into a single crash_ file, which also carries the
        // breadcrumb marker.
        new CrashlyticsHelper(2, controller).handleUncaughtException(new SettingsProvider(), new Thread("worker-7"), new IllegalStateException("boom"));
        File[] reports = controller.dir.listFiles((dir, name) -> name.startsWith("crash_"));
        assertEquals(1, reports.length);
        String report = read(controller, reports[0]);
        assertTrue(report, report.contains("thread: worker-7") && report.contains("IllegalStateException: boom") && report.contains("$A$:"));
    }

    @Test
    public void mapsAndListsBecomeJson() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("name", "x");
        map.put("items", Arrays.asList(1, "two", null, true));
        // A null map value drops its key entirely, while the null inside the list stays as JSON
        // null; LinkedHashMap fixes the key order for the exact string match.
        map.put("skipped", null);
        EncoderConfig config = new EncoderConfig(new HashMap<>(), new HashMap<>(), null, true);
        assertEquals("{\"name\":\"x\",\"items\":[1,\"two\",null,true]}", new CrashlyticsHelper(2, config).toJsonString(map));
    }

    public static class FlagProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Rows come from the URI's rows parameter: the rows are comma-separated, and each row is
         * split on = into the columns of the requested projection.
         */
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String row : uri.getQueryParameter("rows").split(",")) {
                cursor.addRow(row.split("="));
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void providerRowsBecomeFlagMap() {
        Robolectric.setupContentProvider(FlagProvider.class, "flags");
        // Key a appears twice; the later a=3 wins, leaving two keys.
        r4_2 source = new r4_2(RuntimeEnvironment.getApplication().getContentResolver(), Uri.parse("content://flags/?rows=a=1,b=2,a=3"));
        Map<?, ?> flags = (Map<?, ?>) new CrashlyticsHelper(2, source).get();
        assertEquals(2, flags.size());
        assertEquals("3", flags.get("a"));
        assertEquals("2", flags.get("b"));
    }
}
