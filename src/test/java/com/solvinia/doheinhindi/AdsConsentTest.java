/*
 * Drives the app's splash, home, list and detail activities through Robolectric to check how
 * consent, ads and updates steer navigation. Three pieces of state outlive a single test: consent
 * on the ConsentManager singleton's consentInformation, the app-open ad on the application's
 * appOpenManager, and the update component in ComponentHolder. The @After method puts the consent
 * flags and the component back after every test. Time is moved by idling the main looper, and
 * idleFor advances the clock past the splash countdown and the pause gaps. Navigation is asserted
 * by reading the Intents each activity's shadow recorded as started.
 */
package com.solvinia.doheinhindi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.play.core.appupdate.AppUpdateComponent;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerProvider;
import com.google.android.play.core.appupdate.ComponentHolder;
import com.google.android.play.core.appupdate.ContextModule;
import com.solvinia.doheinhindi.model.DataObj;
import com.solvinia.doheinhindi.utils.AppOpenManager_LifecycleAdapter;
import com.solvinia.doheinhindi.utils.MyApplication;

import java.time.Duration;
import java.util.ArrayList;

import ads.AppOpenManager;
import consent.ConsentManager;
import com.google.android.ump.ConsentInformation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsConsentTest {
    /**
     * The Robolectric application is expected to be MyApplication; the cast fails otherwise.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    /**
     * Restores the shared consent flags and clears the injected update component, so later tests
     * start with consent not required, updates not failing and no component set.
     */
    @After
    public void reset() {
        ConsentManager.getInstance(app).consentInformation.required = false;
        ConsentManager.getInstance(app).consentInformation.updateFails = false;
        ComponentHolder.component = null;
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Builds the splash through setup, then polls at most 200 times at 10 ms intervals, about 2 s,
     * for the app-open ad to appear. sleep lets the ads SDK's own thread run, and idle runs
     * whatever it posted back to the main looper.
     */
    private ActivityController<SplashActivity> splashWithAppOpenAd() throws InterruptedException {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Consent gathered: the ads SDK starts on its own thread, then the app-open ad loads.
        for (int i = 0; i < 200 && app.appOpenManager.appOpenAd == null; i++) {
            Thread.sleep(10);
            idle();
        }
        // Fails at once if the ad never loaded, because every caller relies on it being present.
        assertNotNull(app.appOpenManager.appOpenAd);
        return splash;
    }

    @Test
    public void splashCountsDownThenOpensHomeOnceAndFinishes() throws InterruptedException {
        SplashActivity splash = splashWithAppOpenAd().get();
        assertTrue(Integer.parseInt(((TextView) splash.findViewById(R.id.timer)).getText().toString()) > 0);
        assertTrue(MobileAds.initialized);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Consent gathered again later does not open home a second time.
        splash.startupGate.invoke();
        // No further Intent was started by the second gate call.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void splashOpensHomeAfterCountdownWhenConsentUpdateFails() {
        ConsentInformation consent = ConsentManager.getInstance(app).consentInformation;
        consent.updateFails = true;
        consent.status = ConsentInformation.UNKNOWN;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(splash.started.get());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void splashOpensHomeWhenAdShownOnReturnClosesAfterCountdown() throws InterruptedException {
        ActivityController<SplashActivity> splash = splashWithAppOpenAd();
        AppOpenAd ad = app.appOpenManager.appOpenAd;
        // Pausing and stopping, then starting again 700 ms later, brings the app back to the
        // foreground and shows the loaded app-open ad.
        splash.pause().stop();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(700));
        splash.start();
        // The user keeps the ad up past the end of the countdown.
        FullScreenContentCallback showing = ad.callback;
        // Detaching the callback leaves the dismissal to the test; the saved reference is fired
        // later.
        ad.callback = null;
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The countdown ended during these 3 s, but home is not opened while the ad is up.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        // Dismissing the ad is what opens home. It opens only once, and the ad was shown only
        // once.
        showing.onAdDismissedFullScreenContent();
        assertEquals(MainActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        assertEquals(1, ad.shownCount);
    }

    @Test
    public void appOpenAdShowsWhenAppComesBackNotOnRotationNorWhileShowing() {
        // Recreating the activity within 1 s shows nothing. A stop, then a start 700 ms later,
        // shows the ad. A further onStart while isShowingAd is set does not show it again, so
        // shownCount ends at 1.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        AppOpenManager manager = app.appOpenManager;
        AppOpenAd ad = new AppOpenAd();
        // Handing the ad in directly skips loading, so the manager holds it at once.
        manager.onAdLoaded(ad);
        home.recreate();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, ad.shownCount);
        home.pause().stop();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(700));
        home.start();
        assertTrue(manager.isShowingAd);
        manager.onStart();
        idle();
        assertEquals(1, ad.shownCount);
        assertFalse(manager.isShowingAd);
    }

    @Test
    public void lifecycleAdapterDeliversOnStartOnce() {
        AppOpenManager manager = app.appOpenManager;
        AppOpenAd ad = new AppOpenAd();
        manager.onAdLoaded(ad);
        AppOpenManager_LifecycleAdapter adapter = new AppOpenManager_LifecycleAdapter(manager);
        MethodCallsLogger logger = new MethodCallsLogger();
        // With true as the onAny argument, the generated adapter runs only ON_ANY handlers, so
        // onStart is not reached and nothing is shown.
        adapter.callMethods(Lifecycle.Event.ON_START, true, logger);
        assertEquals(0, ad.shownCount);
        // This call delivers onStart, and MethodCallsLogger records the delivery.
        adapter.callMethods(Lifecycle.Event.ON_START, false, logger);
        idle();
        AppOpenAd next = new AppOpenAd();
        manager.onAdLoaded(next);
        // The logger already approved onStart once, so this third call does not reach it again and
        // the newly loaded ad stays unshown.
        adapter.callMethods(Lifecycle.Event.ON_START, false, logger);
        assertEquals(1, ad.shownCount);
        assertEquals(0, next.shownCount);
    }

    @Test
    public void availableUpdateDownloadsAndInstallCompletesIt() {
        // Injects the component so MainActivity takes its update manager from here.
        AppUpdateComponent component = new AppUpdateComponent(new ContextModule(app));
        ComponentHolder.component = component;
        // This is the manager the activity obtains through the component's provider, so calling
        // setUpdateAvailable on it changes what the next home sees.
        AppUpdateManager updates = (AppUpdateManager) ((AppUpdateManagerProvider) component.managerProvider).get();
        ActivityController<MainActivity> noUpdate = Robolectric.buildActivity(MainActivity.class).setup();
        // With no update available, home shows no snackbar and starts no activity for a result.
        assertNull(noUpdate.get().findViewById(R.id.snackbar_text));
        assertNull(shadowOf(noUpdate.get()).getNextStartedActivityForResult());
        noUpdate.pause().stop();
        updates.setUpdateAvailable();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The update screen started for a result under 123; its answer reaches onActivityResult.
        ShadowActivity.IntentForResult flow = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(123, flow.requestCode);
        // A cancelled flow logs result code 0 under tag TAG. The downloaded state still shows a
        // snackbar offering INSTALL.
        shadowOf(home).receiveResult(flow.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Update flow failed! Result code: 0", ShadowLog.getLogsForTag("TAG").get(0).msg);
        TextView message = home.findViewById(R.id.snackbar_text);
        assertEquals("An update has just been downloaded.", message.getText().toString());
        TextView install = home.findViewById(R.id.snackbar_action);
        assertEquals("INSTALL", install.getText().toString());
        // Clicking INSTALL moves the status to INSTALLED and removes the snackbar.
        install.performClick();
        assertEquals(AppUpdateInfo.INSTALLED, updates.installStatus());
        assertNull(home.findViewById(R.id.snackbar_text));
    }

    private MyListActivity doheList() {
        // Opens the list for kabirdohe with title and image extras, then idles the main looper so
        // work posted during creation has run before the test inspects the list.
        Intent intent = new Intent(app, MyListActivity.class).putExtra("fileName", "kabirdohe")
                .putExtra("titleName", "कबीर").putExtra("imageName", R.drawable.kd);
        MyListActivity list = Robolectric.buildActivity(MyListActivity.class, intent).setup().get();
        idle();
        return list;
    }

    @Test
    public void rowTapShowsLoadedInterstitialThenOpensSameDetail() {
        MyListActivity list = doheList();
        InterstitialAd ad = list.interstitialAd;
        assertNotNull(ad);
        RecyclerView rows = list.findViewById(R.id.my_recyclerview);
        // Row index 1 is the second item, and its position extra must be 1.
        rows.rows.getChildAt(1).performClick();
        assertNull(shadowOf(list).getNextStartedActivity());
        idle();
        assertEquals(1, ad.shownCount);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("position", -1));
        rows.rows.getChildAt(2).performClick();
        assertEquals(2, shadowOf(list).getNextStartedActivity().getIntExtra("position", -1));
    }

    @Test
    public void consentRequiredShowsListMoreItem() {
        RoboMenu menu = new RoboMenu(app);
        doheList().onCreateOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.action_more).isVisible());
        ConsentManager.getInstance(app).consentInformation.required = true;
        menu = new RoboMenu(app);
        doheList().onCreateOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.action_more).isVisible());
    }

    @Test
    public void detailBannerLoadsOnceHoweverOftenLayoutRuns() {
        ArrayList<DataObj> entries = new ArrayList<>();
        entries.add(new DataObj("दोहा", "कबीर"));
        Intent intent = new Intent(app, DetailActivity.class).putParcelableArrayListExtra("mDataObjArrayList", entries)
                .putExtra("titleName", "कबीर").putExtra("imageName", R.drawable.kd).putExtra("position", 0);
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        idle();
        ViewTreeObserver observer = detail.adContainer.getViewTreeObserver();
        observer.dispatchOnGlobalLayout();
        Object banner = detail.adView;
        assertNotNull(banner);
        observer.dispatchOnGlobalLayout();
        observer.dispatchOnGlobalLayout();
        assertSame(banner, detail.adView);
        assertEquals(1, detail.adContainer.getChildCount());
    }
}
