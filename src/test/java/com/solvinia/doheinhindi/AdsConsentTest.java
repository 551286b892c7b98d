package com.solvinia.doheinhindi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.lifecycle.l_2;
import androidx.lifecycle.y_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.dn1;
import com.solvinia.doheinhindi.model.DataObj;
import com.solvinia.doheinhindi.utils.AppOpenManager_LifecycleAdapter;
import com.solvinia.doheinhindi.utils.MyApplication;

import java.time.Duration;
import java.util.ArrayList;

import ads.AppOpenManager;
import consent.ConsentManager;
import o6.a_2;
import o6.e_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class AdsConsentTest {
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        ConsentManager.getInstance(app).consentInformation.required = false;
        o6.b_2.a = null;
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private ActivityController<SplashActivity> splashWithAppOpenAd() throws InterruptedException {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Consent gathered: the ads SDK starts on its own thread, then the app-open ad loads.
        for (int i = 0; i < 200 && app.appOpenManager.appOpenAd == null; i++) {
            Thread.sleep(10);
            idle();
        }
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
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void appOpenAdShowsWhenAppComesToForegroundNeverWhileShowing() throws InterruptedException {
        ActivityController<SplashActivity> splash = splashWithAppOpenAd();
        AppOpenManager manager = app.appOpenManager;
        AppOpenAd ad = manager.appOpenAd;
        splash.stop().start();
        assertTrue(manager.isShowingAd);
        splash.stop().start();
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
        y_2 logger = new y_2();
        adapter.callMethods(l_2.ON_START, true, logger);
        assertEquals(0, ad.shownCount);
        adapter.callMethods(l_2.ON_START, false, logger);
        idle();
        AppOpenAd next = new AppOpenAd();
        manager.onAdLoaded(next);
        adapter.callMethods(l_2.ON_START, false, logger);
        assertEquals(1, ad.shownCount);
        assertEquals(0, next.shownCount);
    }

    @Test
    public void availableUpdateDownloadsAndInstallCompletesIt() {
        l7.c_2 component = new l7.c_2(new dn1(app));
        o6.b_2.a = component;
        e_2 updates = (e_2) ((p6.c_2) component.E).zza();
        ActivityController<MainActivity> noUpdate = Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(noUpdate.get().findViewById(R.id.snackbar_text));
        noUpdate.pause().stop();
        updates.setUpdateAvailable();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView message = home.findViewById(R.id.snackbar_text);
        assertEquals("An update has just been downloaded.", message.getText().toString());
        TextView install = home.findViewById(R.id.snackbar_action);
        assertEquals("INSTALL", install.getText().toString());
        install.performClick();
        assertEquals(a_2.INSTALLED, updates.installStatus());
        assertNull(home.findViewById(R.id.snackbar_text));
    }

    private MyListActivity doheList() {
        Intent intent = new Intent(app, MyListActivity.class).putExtra("fileName", "kabirdohe")
                .putExtra("titleName", "कबीर").putExtra("imageName", R.drawable.kd);
        MyListActivity list = Robolectric.buildActivity(MyListActivity.class, intent).setup().get();
        idle();
        return list;
    }

    @Test
    public void rowTapShowsLoadedInterstitialThenOpensSameDetail() {
        MyListActivity list = doheList();
        InterstitialAd ad = list.mInterstitialAd1;
        assertNotNull(ad);
        RecyclerView rows = list.findViewById(R.id.my_recyclerview);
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
