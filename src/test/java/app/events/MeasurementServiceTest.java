/*
 * Checks three things: how the host's connector answers property queries, how ServiceImpl fetches
 * over HTTP and hands results back, and the store version check. The fields build one
 * MeasurementManager per test instance, then take its host, the host's connector and the
 * connector's service info app, which every request passes along. Reads go through
 * UserPropertiesFetcher and TaskRunnable, which deliver their answer into a reference or a
 * consumer. With LocalMeasurementService connected they return the stored values; with a host that
 * no manager started, they return empty results. The fetch test uses a local HttpServer and a
 * deliberately closed port to see both callbacks and the network thread's idle exit.
 */
package app.events;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;
import android.os.Bundle;

import app.appset.CrashlyticsHelper;

import com.google.android.gms.measurement.internal.LocalMeasurementService;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzno;
import com.google.android.gms.measurement.internal.zzo;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MeasurementServiceTest {
    /**
     * JUnit creates a new instance for each test, so every test gets a fresh manager along with
     * the objects derived from it below.
     */
    private final MeasurementManager manager = new MeasurementManager(RuntimeEnvironment.getApplication());
    private final AppMeasurementHost host = manager.host;
    private final AppMeasurementConnector connector = host.getEventManager();
    /**
     * Fetched once and passed with every property request made in this class.
     */
    private final zzo app = connector.getServiceInfo(false);

    /**
     * Runs the fetcher synchronously on the calling thread and returns whatever it placed in the
     * reference.
     */
    private List userProperties(AppMeasurementConnector connector) {
        AtomicReference<List> answer = new AtomicReference<>();
        new UserPropertiesFetcher(connector, answer, "app", "", app, false).run();
        return answer.get();
    }

    /**
     * Runs a TaskRunnable on the calling thread, keeps the Bundle its consumer receives, and
     * returns the Bundle list stored under r.
     */
    private List<Bundle> conditionalBundles(AppMeasurementConnector connector, String name) {
        Bundle[] answer = new Bundle[1];
        new TaskRunnable(connector, "app", name, app, bundle -> answer[0] = bundle).run();
        return answer[0].getParcelableArrayList("r");
    }

    /**
     * Seeds the service with two entries through setUserProperty and two through
     * setConditionalUserProperty. It then reads them back three ways, with the prefix cp_
     * filtering the conditional entries.
     */
    @Test
    public void connectedServiceAnswersPropertyRequests() throws Exception {
        // INSTANCE is a single static object, so entries set here are what the connected manager
        // answers from.
        LocalMeasurementService service = LocalMeasurementService.INSTANCE;
        service.setUserProperty(new zzno("fav_poet", "kabir", "app"), app);
        service.setUserProperty(new zzno("_ln", "x", "app"), app);
        service.setConditionalUserProperty(new zzae(app.packageName, "app", new zzno("cp_level", 3L, "app")), app);
        service.setConditionalUserProperty(new zzae(app.packageName, "app", new zzno("other", 1L, "app")), app);

        // Kind 1 runs on the worker and answers once the service the manager connected to is in.
        AtomicReference<List> conditional = new AtomicReference<>();
        // wait releases the lock while the worker runs. It returns when notified on conditional or
        // after 10000 ms at most, so the checks below always run.
        synchronized (conditional) {
            host.appService.execute(new TaskRunnable(manager.events, conditional, "app", "cp_"));
            conditional.wait(10000);
        }
        // Only cp_level matches the cp_ prefix; the entry named other is filtered out.
        assertEquals(1, conditional.get().size());
        assertEquals("cp_level", ((zzae) conditional.get().get(0)).property.name);
        // By this point the manager's own connection has reached the connector.
        assertTrue(connector.isConnected());

        // Internal properties ("_" names) are left out.
        List user = userProperties(connector);
        assertEquals(1, user.size());
        assertEquals("kabir", ((zzno) user.get(0)).value);

        // The same cp_ filter through the Bundle path yields one row, whose value is the 3L set
        // above.
        List<Bundle> rows = conditionalBundles(connector, "cp_");
        assertEquals(1, rows.size());
        assertEquals(3L, rows.get(0).getLong("value"));
    }

    @Test
    public void withoutServiceTheAnswersAreEmpty() {
        // A host that no manager has set going stays unconnected.
        AppMeasurementConnector unconnected = new AppMeasurementHost(RuntimeEnvironment.getApplication()).getEventManager();
        // Both paths still answer, but with empty lists rather than stored entries.
        assertEquals(Collections.emptyList(), userProperties(unconnected));
        assertTrue(conditionalBundles(unconnected, "").isEmpty());
    }

    /**
     * The server answers, a dead port fails, and both results come back through the callback on
     * the worker thread. Once the network thread has waited 30 s with nothing to do, it exits and
     * a later fetch starts a new one.
     */
    @Test
    public void fetchHandsResultOrErrorToCallbackAndThreadLeavesWhenIdle() throws Exception {
        // Port 0 lets the system pick a free port. /config replies 200 with body a=1 and an Etag
        // header of v1.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config", exchange -> {
            byte[] body = "a=1".getBytes();
            exchange.getResponseHeaders().add("Etag", "v1");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Binding a socket and closing it at once yields a local port that nothing listens on, so
        // connecting there fails.
        ServerSocket closed = new ServerSocket(0, 0, InetAddress.getByName("127.0.0.1"));
        int deadPort = closed.getLocalPort();
        closed.close();

        BlockingQueue<Object[]> results = new LinkedBlockingQueue<>();
        // Each callback records tag, code, error, body, headers and the calling thread, so the
        // test can also see which thread delivers results.
        CrashlyticsHelper callback = new CrashlyticsHelper(0, (ResponseListener) (tag, code, error, body, headers) ->
                results.add(new Object[] {tag, code, error, body, headers, Thread.currentThread()}));
        ServiceImpl network = new ServiceImpl(host);
        AppService scheduler = host.appService;
        String config = "http://127.0.0.1:" + server.getAddress().getPort() + "/config";
        network.fetch("app1", new URL(config), callback);
        // The first fetch has started the network thread. It is kept so the test can later confirm
        // that the second fetch reused it and that the thread exits.
        SchedulerThread thread = scheduler.networkThread;
        network.fetch("app2", new URL("http://127.0.0.1:" + deadPort + "/"), callback);
        try {
            Object[] ok = results.poll(20, SECONDS);
            assertEquals("app1", ok[0]);
            assertEquals(200, ok[1]);
            assertNull(ok[2]);
            assertEquals("a=1", new String((byte[]) ok[3]));
            assertEquals(Collections.singletonList("v1"), ((Map) ok[4]).get("Etag"));
            // Results are handed back on the scheduler's worker thread, not the network thread
            // that did the request.
            assertEquals(scheduler.workerThread, ok[5]);

            Object[] failed = results.poll(20, SECONDS);
            assertEquals("app2", failed[0]);
            // A failed connection reports code 0, an IOException and no body.
            assertEquals(0, failed[1]);
            assertTrue(failed[2] instanceof IOException);
            assertNull(failed[3]);
            // Both fetches ran on the same network thread.
            assertEquals(thread, scheduler.networkThread);

            // With nothing queued the thread waits 30 s, then leaves and clears its slot; the next
            // fetch starts a new one.
            thread.join(40000);
            assertFalse(thread.isAlive());
            assertNull(scheduler.networkThread);
            // The slot was cleared, so this fetch must start a fresh thread; the identity check
            // below confirms it.
            network.fetch("app3", new URL(config), callback);
            assertEquals(200, results.poll(20, SECONDS)[1]);
            assertFalse(thread == scheduler.networkThread);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void playStoreIsCompatibleFromItsMinimumVersion() {
        // The checker is built before any install, so each call reads the package manager anew.
        // Without the package it fails. Installed with versionCode 80837299 it still fails, and
        // with 80837300 it passes.
        PlayStoreVersionChecker checker = new PlayStoreVersionChecker(manager.app);
        assertFalse(checker.isPlayStoreCompatible());
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.versionCode = 80837299;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        assertFalse(checker.isPlayStoreCompatible());
        store.versionCode = 80837300;
        // Installing again with the raised versionCode is what the final call sees.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        assertTrue(checker.isPlayStoreCompatible());
    }
}
