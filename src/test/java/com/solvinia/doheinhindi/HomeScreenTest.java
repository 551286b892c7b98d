/*
 * Checks the home screen's grid, drawer, options menu and back handling, plus the story and
 * privacy-policy screens, on activities built through Robolectric. Every home test starts from
 * home(), which clears the started-activity queue so the shadow holds only what the test itself
 * triggers. Navigation is asserted from the next started Intent: its component, action, data
 * string and extras.
 */
package com.solvinia.doheinhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * The empty while loop pops every Intent that home started while being set up, until
     * getNextStartedActivity returns null.
     */
    private MainActivity home() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(activity).getNextStartedActivity() != null) ;
        return activity;
    }

    /**
     * Clicks the row at position and returns the Intent it started, or null if it started none.
     */
    private Intent tapRow(MainActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.myRecyclerView);
        grid.rows.getChildAt(position).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void gridListsTwelveTitledItemsAndOpensTheirScreens() {
        MainActivity activity = home();
        ViewGroup rows = ((RecyclerView) activity.findViewById(R.id.myRecyclerView)).rows;
        assertEquals(12, rows.getChildCount());
        for (int i = 0; i < 12; i++) {
            assertEquals(activity.titles[i], ((TextView) rows.getChildAt(i).findViewById(R.id.itemTitle)).getText().toString());
        }
        Intent list = tapRow(activity, 0);
        assertEquals(MyListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("kabirdohe", list.getStringExtra("fileName"));
        assertEquals(R.drawable.kd, list.getIntExtra("imageName", 0));
        Intent chanakya = tapRow(activity, 2);
        assertEquals(ChankyaNitiList.class.getName(), chanakya.getComponent().getClassName());
        assertEquals(R.drawable.chanakya, chanakya.getIntExtra("image_name", 0));
        Intent stories = tapRow(activity, 10);
        assertEquals(PCListActivity.class.getName(), stories.getComponent().getClassName());
        assertEquals("premchand.txt", stories.getStringExtra("fileName"));
        assertEquals(10, stories.getIntExtra("position", -1));
    }

    @Test
    public void toolbarToggleOpensDrawerAndItemsActThenClose() {
        MainActivity activity = home();
        ShadowActivity shadow = shadowOf(activity);
        View drawer = activity.findViewById(R.id.nav_view);
        ViewGroup toolbar = activity.findViewById(R.id.appBar);
        // Clicking every ImageButton child of the toolbar is how the toggle gets pressed; the
        // drawer must then be open.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(DrawerLayout.isDrawerOpen(drawer));

        activity.findViewById(R.id.nav_share).performClick();
        Intent share = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is share_msg followed directly by the package name, and choosing the item
        // also closes the drawer.
        assertEquals(activity.getString(R.string.share_msg) + activity.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(DrawerLayout.isDrawerOpen(drawer));

        activity.findViewById(R.id.nav_AboutUs).performClick();
        // About Us shows the disclaimer as a toast rather than opening a screen.
        assertEquals(activity.getString(R.string.disclaimer_text), ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.moreApp).performClick();
        assertEquals("market://search?q=pub:ExamplePublisher", shadow.getNextStartedActivity().getDataString());
        activity.findViewById(R.id.checkForUpdate).performClick();
        // Check for Update points the store intent at this app's own package.
        assertEquals("market://details?id=" + activity.getPackageName(), shadow.getNextStartedActivity().getDataString());
        activity.findViewById(R.id.nav_privancyPolicy).performClick();
        assertEquals(PPActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void optionsMenuSharesSearchesStoreAndRatesWithWebFallback() {
        MainActivity activity = home();
        ShadowActivity shadow = shadowOf(activity);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.share));
        assertEquals(Intent.ACTION_SEND, shadow.getNextStartedActivity().getAction());
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.myOtherApp));
        assertEquals("market://search?q=pub:ExamplePublisher", shadow.getNextStartedActivity().getDataString());
        // Without a store app the rating opens the web store.
        shadowOf(activity.getApplication()).checkActivities(true);
        String web = "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.rateus));
        assertEquals(web, shadow.getNextStartedActivity().getDataString());
    }

    @Test
    public void homeBackClosesDrawerThenAsksAgainBeforeExit() {
        MainActivity activity = home();
        activity.drawerLayout.openDrawer(activity.drawerLayout.findDrawerWithGravity(Gravity.START));
        activity.onBackPressed();
        assertFalse(DrawerLayout.isDrawerOpen(activity.findViewById(R.id.nav_view)));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storyScreensFinishOnBack() {
        Intent list = new Intent().putExtra("fileName", "premchand.txt").putExtra("titleName", "t");
        Intent detail = new Intent().putExtra("title", "t").putExtra("story", "s");
        for (Activity activity : new Activity[]{
                Robolectric.buildActivity(PCListActivity.class, list).setup().get(),
                Robolectric.buildActivity(PCDetailActivity.class, detail).setup().get()}) {
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void privacyPolicyShowsPpTextAsHtml() {
        PPActivity activity = Robolectric.buildActivity(PPActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals(activity.getString(R.string.ppText), shadowOf(webView).getLastLoadDataWithBaseURL().data);
        assertEquals("text/html", shadowOf(webView).getLastLoadDataWithBaseURL().mimeType);
        assertTrue(activity.getActionBar() != null);
    }
}
