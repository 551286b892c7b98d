/*
 * Robolectric tests of consent bookkeeping and logging in MainCallbacks, CrashlyticsHelper and
 * TaskWaiter. They pin the encoded form of consent sources and how malformed strings decode, and
 * the mapping from numeric codes to ConsentSource. They also check how logEvent spreads its level,
 * flags and argument list onto MeasurementLogger.log. Finally they cover how a latch and
 * TaskWaiter.await react to a cancel, a failure and no outcome at all.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.util.Log;

import app.appset.CrashlyticsHelper;
import app.appset.MainCallbacks;
import app.events.ConsentSource;
import app.events.ConsentStatus;
import app.events.ConsentType;
import app.events.MeasurementLogger;
import app.events.Metadata;
import crashreports.TaskWaiter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tasks.TaskImpl;

@RunWith(RobolectricTestRunner.class)
public class ConsentLoggingTest {

    @Test
    public void consentSourcesEncodeAndDecode() {
        EnumMap<ConsentType, ConsentSource> sources = new EnumMap<>(ConsentType.class);
        sources.put(ConsentType.AD_STORAGE, ConsentSource.MANIFEST);
        String encoded = new MainCallbacks(sources).toString();
        // The encoding starts with "1" and writes one code per type; ANALYTICS_STORAGE, which is
        // absent from the map, is written as UNSET.
        assertEquals("1" + ConsentSource.MANIFEST.code + ConsentSource.UNSET.code, encoded);
        sources.put(ConsentType.ANALYTICS_STORAGE, ConsentSource.UNSET);
        // Decoding fills every type, so the expected map first gets ANALYTICS_STORAGE set to
        // UNSET.
        assertEquals(sources, MainCallbacks.fromEncoded(encoded).data);
        // A wrong leading digit, a string cut to its first two characters, or the bare "1" all
        // decode to an empty map, while extra trailing characters are ignored.
        assertEquals(Collections.emptyMap(), MainCallbacks.fromEncoded("0" + encoded).data);
        assertEquals(Collections.emptyMap(), MainCallbacks.fromEncoded(encoded.substring(0, 2)).data);
        assertEquals(Collections.emptyMap(), MainCallbacks.fromEncoded("1").data);
        assertEquals(sources, MainCallbacks.fromEncoded(encoded + "xyz").data);

        MainCallbacks codes = new MainCallbacks();
        // Pairwise mapping: -30 gives TCF, -20 API, -10 MANIFEST, 0 API, 30 INITIALIZATION, and 7
        // falls to UNSET.
        int[] in = {-30, -20, -10, 0, 30, 7};
        ConsentSource[] out = {ConsentSource.TCF, ConsentSource.API, ConsentSource.MANIFEST, ConsentSource.API, ConsentSource.INITIALIZATION, ConsentSource.UNSET};
        for (int i = 0; i < in.length; i++) {
            codes.setStatusFromCode(ConsentType.AD_STORAGE, in[i]);
            assertEquals(out[i], ((EnumMap<?, ?>) codes.data).get(ConsentType.AD_STORAGE));
        }
        // "1" gives GRANTED, while "10" gives UNINITIALIZED.
        assertEquals(ConsentStatus.GRANTED, CrashlyticsHelper.fromString("1").data);
        assertEquals(ConsentStatus.UNINITIALIZED, CrashlyticsHelper.fromString("10").data);
    }

    @Test
    public void logEventReachesTheLoggerOfItsLevel() {
        List<String> seen = new ArrayList<>();
        MeasurementLogger logger = new MeasurementLogger("test") {
            @Override
            public void log(int level, boolean service, boolean external, String msg, Object a, Object b, Object c) {
                // Records every argument as one space-separated string, so the expected list below
                // fixes each call exactly.
                seen.add(level + " " + service + " " + external + " " + msg + " " + a + " " + b + " " + c);
            }
        };
        MainCallbacks callbacks = new MainCallbacks(0, new Metadata(logger));
        callbacks.logEvent(Log.VERBOSE, "v", Collections.emptyList(), false, true);
        callbacks.logEvent(Log.DEBUG, "d", Arrays.asList(1), false, true);
        callbacks.logEvent(Log.INFO, "i", Arrays.asList(1, 2), false, true);
        callbacks.logEvent(Log.WARN, "w", Arrays.asList(1, 2, 3), true, false);
        callbacks.logEvent(Log.WARN, "w", Arrays.asList(1, 2, 3, 4), false, false);
        callbacks.logEvent(Log.ERROR, "e", Arrays.asList(1), false, true);
        callbacks.logEvent(1, "other", Collections.emptyList(), true, true);
        // Levels 2 to 6 pass through, and the unknown level 1 becomes 4 with both flags false. Up
        // to three list items fill a, b and c in order, with null for the rest. The four-item list
        // gives no arguments and sets the third field true, and the WARN call whose first flag is
        // true carries it into the second field.
        assertEquals(Arrays.asList("2 false false v null null null", "3 false false d 1 null null", "4 false false i 1 2 null",
                "5 true false w 1 2 3", "5 false true w null null null", "6 false false e 1 null null",
                "4 false false other null null null"), seen);
    }

    @Test
    public void latchOpensOnAnyOutcome() throws Exception {
        // The (Object) cast selects the constructor whose data is a CountDownLatch, as the cast
        // below shows.
        MainCallbacks latch = new MainCallbacks((Object) null);
        // A cancel alone counts the latch down to zero, so waiters are released without any
        // result.
        latch.onCanceled();
        assertEquals(0, ((CountDownLatch) latch.data).getCount());
        TaskImpl failed = new TaskImpl();
        failed.setException(new IOException("x"));
        try {
            // A failed task makes await throw ExecutionException, with the original IOException as
            // its cause.
            TaskWaiter.await(failed);
            fail();
        } catch (ExecutionException e) {
            assertEquals("x", e.getCause().getMessage());
        }
        try {
            // A task that never completes makes await give up with TimeoutException instead of
            // blocking forever.
            TaskWaiter.await(new TaskImpl());
            fail();
        } catch (TimeoutException expected) {
        }
    }
}
