/*
 * Exercises a MeasurementManager built on the Robolectric application, covering five behaviours:
 * session start on resume, delayed pause handling, event and screen-view logging with listeners,
 * deep-link storage and expiry, and flag reads. setUp builds a fresh manager for each test and
 * keeps its preferences in prefs, so a test can seed state before it acts. Tasks run directly on
 * the test thread, and the main looper is then drained so anything they posted also runs. Logged
 * events are read back by name from the manager's result store. The assertions therefore check
 * what actually reached the log, not what a task returned.
 */
package app.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;

import app.appset.MainCallbacks;
import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import connector.EventConnectorImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeasurementCoreTest {
    /**
     * Rebuilt by setUp before every test.
     */
    private MeasurementManager m;
    /**
     * The same object as m.preferences, so writing through it changes what the manager's tasks
     * read.
     */
    private MeasurementPreferences prefs;

    @Before
    public void setUp() {
        m = new MeasurementManager(RuntimeEnvironment.getApplication());
        prefs = m.preferences;
    }

    /**
     * Runs the task, then idles the main looper so that work it posted for now, such as listener
     * callbacks, also finishes before the caller asserts. Messages delayed into the future stay
     * queued; the tests use idleFor for those.
     */
    private void run(Runnable task) {
        task.run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the last logged row whose name field equals name exactly, or null when none does.
     * The query already filters by name, and the equality check keeps only exact matches. If there
     * are duplicates, the later row wins because found is overwritten on each match.
     */
    private Bundle event(String name) {
        Bundle found = null;
        for (Bundle row : m.events.getResults().query(null, null, name)) {
            found = name.equals(row.getString("name")) ? row : found;
        }
        return found;
    }

    /**
     * A resume is kind 1. After 60 s of inactivity it keeps the session. After just over 30
     * minutes it starts a new one and logs the start events.
     */
    @Test
    public void resumeStartsSessionOnlyAfterTimeout() throws Exception {
        // The manager connects by itself; a task queued after the connection runs once it is in.
        CountDownLatch connected = new CountDownLatch(1);
        m.host.appService.execute(connected::countDown);
        assertTrue(connected.await(10, TimeUnit.SECONDS));
        // Waiting on the latch first means the activity tasks below run against a connected host.
        assertTrue(m.host.isConnected());
        // Seeds session 7 with its last activity 60 000 ms ago. The resume must keep it, so no _s
        // event is logged and the id stays 7.
        prefs.sessionId.set(7L);
        prefs.lastActivityTime.set(System.currentTimeMillis() - 60000L);
        run(new ActivityStateTask(m.sessions, SystemClock.elapsedRealtime(), 1));
        assertNull(event("_s"));
        assertEquals(7L, prefs.sessionId.get());

        // 1800001 ms is one millisecond past 30 minutes. This resume does start a new session, and
        // its id must be larger than 7.
        prefs.lastActivityTime.set(System.currentTimeMillis() - 1800001L);
        // The saved referrer is expected back as param _ffr on the _ssr event that comes with the
        // new session.
        prefs.savedReferrer.set("ref");
        run(new ActivityStateTask(m.sessions, SystemClock.elapsedRealtime(), 1));
        long sid = prefs.sessionId.get();
        assertTrue(sid > 7L);
        Bundle started = event("_s");
        assertEquals("auto", started.getString("origin"));
        assertEquals(sid, started.getBundle("params").getLong("_sid"));
        // The new id is also stored as the value of the _sid entry returned by lookup, not only as
        // an event param.
        assertEquals(sid, m.events.getResults().lookup(null, null, "_sid").get(0).getLong("value"));
        assertEquals("ref", event("_ssr").getBundle("params").getString("_ffr"));
        // Once the start has been handled, nothing is left pending.
        assertFalse(prefs.sessionStartPending.get());
    }

    /**
     * A pause is kind 0. A resume that arrives 1000 ms after the pause means the pause is never
     * handled. A pause left alone is handled only once 2000 ms have passed.
     */
    @Test
    public void pauseIsHandledAfterTwoSecondsUnlessResumed() {
        long now = SystemClock.elapsedRealtime();
        run(new ActivityStateTask(m.sessions, now, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        run(new ActivityStateTask(m.sessions, now + 1000, 1));
        // Idling 3000 ms more, well past the delay, shows that the cancelled pause never fires:
        // activeFlag and wasPaused stay false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(prefs.activeFlag.get());
        assertFalse(m.sessions.wasPaused);

        run(new ActivityStateTask(m.sessions, now + 5000, 0));
        // At 1999 ms after the pause nothing has happened yet. Two more milliseconds bring it to
        // 2001 ms, past the 2000 ms delay, and the pause is handled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertFalse(m.sessions.wasPaused);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2));
        assertTrue(prefs.activeFlag.get());
        assertTrue(m.sessions.wasPaused);
    }

    /**
     * Logs through three paths and checks that listeners hear each accepted event once, together
     * with its origin. The paths are MainCallbacks, the connector-backed adapter and a screen-view
     * dispatch.
     */
    @Test
    public void eventsAndScreenViewsReachTheLogAndListeners() {
        List<String> heard = new ArrayList<>();
        // Records origin:name for every delivered event. The last assertion pins both the order
        // and the absence of the refused event.
        m.events.listeners.add((timestamp, extras, origin, name) -> heard.add(origin + ":" + name));
        Bundle params = new Bundle();
        params.putLong("level", 3L);
        // MainCallbacks is given an empty origin string, yet the listener hears this event under
        // origin auto.
        run(() -> new MainCallbacks(0, m.events).onEvent("", params, "level_up"));
        assertEquals(3L, event("level_up").getBundle("params").getLong("level"));

        // Wraps m through g1_2, AppMeasurementSdk and EventConnectorImpl. The resulting _ae event
        // must carry origin clx and the param _r set to 1.
        run(() -> new CallbackAdapter(9, new EventConnectorImpl(new AppMeasurementSdk(new g1_2(m)))).onBundleEvent(new Bundle()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("clx", event("_ae").getString("origin"));
        assertEquals(1L, event("_ae").getBundle("params").getLong("_r"));

        // screen_name and the Parcelable bitmap must not be copied into the _vs params, while the
        // plain string tab is kept. The name arrives as _sn instead, and the previous Item's name
        // arrives as _pn.
        Bundle screen = new Bundle();
        screen.putString("screen_name", "Detail");
        screen.putString("tab", "info");
        screen.putParcelable("bitmap", new Bundle());
        Item previous = new Item(1L, "HomeActivity", "Home");
        Item current = new Item(2L, "DetailActivity", "Detail");
        // Kind 2 dispatches a change of screen from previous to current at timestamp 10.
        // Afterwards the dispatcher holds current as its currentScreen.
        run(new DispatchTask(m.dispatcher, screen, previous, current, 10L, 2));
        Bundle view = event("_vs").getBundle("params");
        assertEquals("Detail", view.getString("_sn"));
        assertEquals("Home", view.getString("_pn"));
        assertEquals("info", view.getString("tab"));
        assertFalse(view.containsKey("screen_name") || view.containsKey("bitmap"));
        assertEquals(current, m.dispatcher.currentScreen);

        // a name the app may not use is refused
        run(new DispatchTask(m.events, "app", "_reserved", new Bundle(), 11L, 1));
        assertNull(event("_reserved"));
        // There are exactly three entries: _reserved never reached the listeners, and _vs was
        // heard with origin auto.
        assertEquals("[auto:level_up, clx:_ae, auto:_vs]", heard.toString());
    }

    /**
     * Before anything is stored the link is not expired. A call with an empty name and an empty
     * bundle stores no uri.
     */
    @Test
    public void deepLinkIsStoredAndExpiresFromItsTime() {
        DeepLinkHelper helper = new DeepLinkHelper(m);
        assertFalse(helper.isSessionExpired());
        helper.storeDeepLink("", new Bundle());
        assertNull(prefs.deepLinkUri.get());

        Bundle query = new Bundle();
        query.putString("utm_source", "mail");
        // With one query parameter, the stored uri becomes auto?utm_source=mail and a timestamp is
        // recorded alongside it.
        helper.storeDeepLink(null, query);
        assertEquals("auto?utm_source=mail", prefs.deepLinkUri.get());
        assertTrue(helper.hasLastTimestamp());
        assertFalse(helper.isSessionExpired());
        // Backdating the stored time by 3600001 ms, one hour plus one millisecond, makes the link
        // count as expired.
        prefs.deepLinkTimestamp.set(System.currentTimeMillis() - 3600001L);
        assertTrue(helper.isSessionExpired());
    }

    /**
     * A non-null argument is returned as given. With null, the main thread gets the default and
     * any other thread gets the supplier's value.
     */
    @Test
    public void flagReadsTheSupplierOffTheMainThreadAndTheDefaultOnIt() throws Exception {
        FlagValue flag = new FlagValue("measurement.test", "default", () -> "live");
        assertEquals("given", flag.getValue("given"));
        assertEquals("default", flag.getValue(null));
        Object[] read = new Object[1];
        // A plain Thread is not the main looper's thread, so the supplier is read there. join also
        // makes read[0] visible to the assertion.
        Thread worker = new Thread(() -> read[0] = flag.getValue(null));
        worker.start();
        worker.join();
        assertEquals("live", read[0]);
    }
}
