/*
 * Builds the home screen: a grid of twelve illustrated collections built from three parallel
 * arrays, plus a navigation drawer, a toolbar menu and in-app update handling. Tapping a grid cell
 * picks one of three list activities by index and passes that index's file name, title and image
 * resource. onCreate starts consent gathering, asks for update info and registers an install-state
 * listener. onResume asks for update info again, onStop unregisters the listener and onRestart
 * registers it again. showUpdateSnackbar builds an indefinite snackbar by hand and queues it
 * through the snackbar manager.
 */
package com.solvinia.doheinhindi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.OnBackPressedDispatcher;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;
import com.solvinia.doheinhindi.model.ImageTitle;

import consent.ConsentManager;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.DispatcherCallback;

import app.handlers.ActionClickListener;
import app.handlers.ConsentListener;
import app.handlers.InstallClickListener;
import app.handlers.MainActivityHolder;

import adapters.ItemAdapter;
import adapters.OnItemClickListener;
import adapters.SpacingDecoration;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import tasks.TaskImpl;

import com.google.android.play.core.appupdate.AppUpdateComponent;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerProvider;
import com.google.android.play.core.appupdate.ComponentHolder;
import com.google.android.play.core.appupdate.ContextModule;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Serves as its own drawer-item and grid-item click listener. The three arrays below are parallel:
 * index i in fileNames, titles and imageIds together describe grid cell i, so they must keep the
 * same order and length.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, OnItemClickListener {
    public static final int DEFAULT_INDEX = 0;
    public DrawerLayout drawerLayout;
    public long lastEventTime;
    public AppUpdateManager appUpdateManager;

    /**
     * Asset names read by the list screens, indexed like titles and imageIds. Entries 10 and 11
     * carry a .txt extension and are the two that onItemClick routes to PCListActivity.
     */
    public final String[] fileNames = new String[]{"kabirdohe","rahimdohe","","tulsidas",
            "surdas","biharikedohe","ravidas","raskhan","shloka","sanskritsholka","premchand.txt",
            "rabindranath.txt"};
    public final String[] titles = new String[]{"कबीरदास के दोहे", "रहीम के दोहे", "चाणक्य नीति", "तुलसीदास के दोहे ", "सूरदास के दोहे", "बिहारीलाल के दोहे",
            "रविदास के दोहे ", "रसखान के दोहे", "श्लोक", " संस्कृत श्लोक",
            "प्रेमचंद की कहानियां",
            "रवींद्रनाथ टैगोर की कहानियाँ "};
    public final int[] imageIds = new int[]{R.drawable.kd, R.drawable.rahim, R.drawable.chanakya, R.drawable.tulsidas, R.drawable.surdas, R.drawable.bihari,
            R.drawable.ravidas, R.drawable.raskhan, R.drawable.im5, R.drawable.om,
            R.drawable.premchand,
            R.drawable.tagore};
    public ConsentManager consentManager;
    public Boolean firstRun;
    public final AtomicBoolean updateRequested = new AtomicBoolean(false);

    /**
     * One instance is kept for the activity's lifetime so that the registrations in onCreate and
     * onRestart and the removal in onStop all refer to the same listener object.
     */
    public final MainActivityHolder installStateListener = new MainActivityHolder(this);

    @Override
    public final void onItemClick(int index) {
        // Routes by grid index: 2 opens ChankyaNitiList, 10 and 11 go through openPcList, and
        // every other index opens MyListActivity. For example, index 0 sends fileName kabirdohe
        // together with titles[0] and imageIds[0].
        if (index == 2) {
            Intent intent = new Intent(this, ChankyaNitiList.class);
            intent.putExtra("fileName", fileNames[index]);
            intent.putExtra("titleName", titles[index]);
            intent.putExtra("image_name", imageIds[index]);
            startActivity(intent);
        } else if (index == 10 || index == 11) {
            openPcList(index);
        }
        else {
            Intent intent = new Intent(this, MyListActivity.class);
            intent.putExtra("fileName", fileNames[index]);
            intent.putExtra("titleName", titles[index]);
            intent.putExtra("imageName", imageIds[index]);
            startActivity(intent);
        }
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // firstRun falls back to true when the isFirstRun key has never been written; this method
        // only reads it.
        SharedPreferences sharedPreferences = getSharedPreferences("prefs", MODE_PRIVATE);
        firstRun = sharedPreferences.getBoolean("isFirstRun",true);
        // The manager is obtained with the application context, and gatherConsent reports back
        // through a ConsentListener built with this activity and 1.
        consentManager = ConsentManager.getInstance(getApplicationContext());
        consentManager.gatherConsent(
                this,
                new ConsentListener(this,1)
        );

        final Toolbar toolbar = findViewById(R.id.appBar);

        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        drawerLayout = findViewById(R.id.drawer_layout);
        // The toggle is built with the toolbar, so its icon sits on the toolbar; adding it as a
        // drawer listener lets it follow drawer slides.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar);
        drawerLayout.addDrawerListener(toggle);
        // Sync the toggle indicator with the current state of the start drawer.
        DrawerLayout toggleDrawer = toggle.drawerLayout;
        View startDrawer = toggleDrawer.findDrawerWithGravity(Gravity.START);
        // Sets the icon to fully open (1.0) or closed (0.0) from the start drawer's current state.
        // A missing start drawer counts as closed.
        toggle.setPosition((startDrawer != null ? DrawerLayout.isDrawerOpen(startDrawer) : false) ? 1.0F : 0.0F);
        View currentDrawer = toggleDrawer.findDrawerWithGravity(Gravity.START);
        // Uses the close description while the drawer is open and the open description otherwise,
        // so the description matches the action the icon will take.
        int descriptionRes = (currentDrawer != null ? DrawerLayout.isDrawerOpen(currentDrawer) : false) ? toggle.closeDrawerContentDescRes : toggle.openDrawerContentDescRes;
        boolean warned = toggle.warnedForDisplayHomeAsUp;
        ActionBarDrawerToggle.ToolbarCompatDelegate toggleDelegate = toggle.activityImpl;
        // toggle.warnedForDisplayHomeAsUp is set once the warning is logged, so it appears at most once per toggle.
        if (!warned && !toggleDelegate.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.warnedForDisplayHomeAsUp = true;
        }
        toggleDelegate.setActionBarUpIndicator(toggle.slider, descriptionRes);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        RecyclerView myRecyclerView = findViewById(R.id.myRecyclerView);
        // Fixed size tells RecyclerView that adapter changes do not change the list's own size, so
        // it can skip a full relayout when items change.
        myRecyclerView.setHasFixedSize(true);
        myRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Converts 2 dp to pixels for the current density. For example, on a density of 2.75 this
        // gives 5.5, which Math.round turns into 6 px of spacing.
        int verticalSpacingInPixels = Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        myRecyclerView.addItemDecoration(new SpacingDecoration(verticalSpacingInPixels));
        myRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Below line is used for adding GridLayout to our RecyclerView.
        myRecyclerView.setLayoutManager(new GridLayoutManager());
        ArrayList<ImageTitle> imageTitleList = new ArrayList<>();

        // The loop bound is titles.length, so imageIds must have at least as many entries. Each
        // ImageTitle pairs an image with its title in grid order.
        for (int i = 0; i < titles.length; i++) {
            imageTitleList.add(new ImageTitle(imageIds[i], titles[i]));
        }

        // Built with 1 and a list of ImageTitle items; MyListActivity builds the same adapter with
        // 2 and DataObj items.
        ItemAdapter itemAdapter = new ItemAdapter(this, imageTitleList, 1);
        myRecyclerView.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(this);
        AppUpdateComponent updateComponent;
        // The class lock lets only one caller build the static component. Later calls, including
        // calls from a new instance of this activity, reuse ComponentHolder.component.
        synchronized (ComponentHolder.class) {
            if (ComponentHolder.component == null) {
                Context context2 = this;
                Context applicationContext = getApplicationContext();
                // Prefers the application context, so the static component is built on it rather
                // than on this activity. It falls back to the activity only when
                // getApplicationContext returns null.
                if (applicationContext != null) {
                    context2 = applicationContext;
                }
                ContextModule contextHolder = new ContextModule(context2);
                ComponentHolder.component = new AppUpdateComponent(contextHolder);
            }
            updateComponent = ComponentHolder.component;
        }
        // The cast assumes the component's managerProvider is an AppUpdateManagerProvider.
        appUpdateManager = (AppUpdateManager) ((AppUpdateManagerProvider) updateComponent.managerProvider).get();
        TaskImpl infoTask = this.appUpdateManager.getAppUpdateInfo();
        // The success listener runs on the main thread, so it may touch views. It is built with 0,
        // unlike the 1 used for consent and the 2 used in onResume.
        infoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ConsentListener(this,0));
        // Registered here and again in onRestart; removed in onStop under the same manager lock.
        appUpdateManager.registerListener(installStateListener);
        OnBackPressedDispatcher backDispatcher = getOnBackPressedDispatcher();
        // Added to the activity's back dispatcher, so back presses reach this callback before the
        // default handling.
        DispatcherCallback backCallback = new DispatcherCallback(2, this, true);
        backDispatcher.addCallback(backCallback);
    }


    // To inflate the menu resources in this sample having access to the menu items.
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the inflated menu be shown.
        getMenuInflater().inflate(R.menu.nvd, menu);
        return true;
    }


    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Handled items still fall through to the super call; ids that are not matched do nothing
        // here.
        if (id == R.id.share) {
            shareApp();
        } else if (id == R.id.myOtherApp) {
            // Without a store app, the web store search opens instead, as in rateApp.
            try {
                Intent intentOther = new Intent(Intent.ACTION_VIEW,Uri.parse("market://search?q=pub:ExamplePublisher"));
                startActivity(intentOther);
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:ExamplePublisher")));
            }
        } else if (id == R.id.rateus) {
            rateApp();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so two update-info
        // queries are made at startup. Each result goes to a ConsentListener built with 2.
        TaskImpl task = appUpdateManager.getAppUpdateInfo();
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ConsentListener(this, 2));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 123 is handled. Any result other than RESULT_OK, including a cancel,
        // is only logged, and the activity carries on.
        if (requestCode == 123) {
            //handle update result
            if(resultCode != RESULT_OK){
                Log.d("TAG", "Update flow failed! Result code: " + resultCode);
            }
        }
    }

    /* Create a Share App method to open up the user dialog to share our app and information */
    public final void shareApp() {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        // The package name is appended to the share message, so the shared text ends with this
        // app's id.
        i.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_msg) + getPackageName());
        i.setType("text/plain");
        startActivity(i);
    }

    /* Create a Rate App method which will navigate the user to Google Play */
    public final void rateApp() {
        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
        try {
            // Tries the market: scheme first. If no app can handle it, the
            // ActivityNotFoundException is caught and the web details page opens instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    public final void openPcList(int position) {
        Intent newAc = new Intent(this, PCListActivity.class);
        newAc.putExtra("fileName", fileNames[position]);
        newAc.putExtra("titleName", titles[position]);
        newAc.putExtra("imageName", imageIds[position]);
        // Unlike the other launches, this one also passes the grid position, which is 10 or 11
        // when called from onItemClick.
        newAc.putExtra("position", position);
        startActivity(newAc);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Pairs with the removal in onStop. onCreate has already registered the listener, and
        // onRestart runs only after onStop, so registration and removal alternate.
        appUpdateManager.registerListener(installStateListener);
    }

    @Override
    public final void onStop() {
        super.onStop();
        AppUpdateManager manager = appUpdateManager;
        // Removes the listener straight from the manager's listenerRegistry while holding the
        // manager's own monitor.
        synchronized (manager) {
            manager.listenerRegistry.unregisterListener(installStateListener);
        }
    }


    /**
     * Shows an indefinite snackbar announcing a downloaded update, with an INSTALL action. It
     * throws IllegalArgumentException when the upward walk from the content view finds neither a
     * CoordinatorLayout nor a FrameLayout.
     */
    public final void showUpdateSnackbar() {
        View rootView = findViewById(android.R.id.content);
        Snackbar snackbar = null;
        ViewGroup targetParent = null;

        // Prefer a CoordinatorLayout or the content frame; otherwise fall back to the outermost FrameLayout.
        while (rootView != null) {
            if (rootView instanceof CoordinatorLayout || (rootView instanceof FrameLayout && rootView.getId() == android.R.id.content)) {
                targetParent = (ViewGroup) rootView;
                break;
            }
            if (rootView instanceof FrameLayout) {
                targetParent = (ViewGroup) rootView;
            }

            // The walk ends when the parent is not a View, as at the top of the hierarchy, which
            // leaves rootView null and exits the loop.
            if (rootView != null) {
                ViewParent parent = rootView.getParent();
                rootView = (parent instanceof View) ? (View) parent : null;
            }
        }

        if (targetParent != null) {
            Context context = targetParent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            TypedArray attributes = context.obtainStyledAttributes(Snackbar.SNACKBAR_CONTENT_STYLE_ATTRS);
            // Indexes 0 and 1 follow the order of SNACKBAR_CONTENT_STYLE_ATTRS. A value of -1
            // means the theme does not set that attribute.
            int snackbarLayoutResId = attributes.getResourceId(0, -1);
            int actionLayoutResId = attributes.getResourceId(1, -1);
            // Recycles the TypedArray once both ids have been read; it must not be read after this
            // call.
            attributes.recycle();

            SnackbarContentLayout contentLayout;
            if ((snackbarLayoutResId == -1) || (actionLayoutResId == -1)) {
                // Without both styles set in the theme, use the design layout.
                contentLayout = (SnackbarContentLayout) inflater.inflate(R.layout.design_layout_snackbar_include, targetParent, false);
            } else {
                contentLayout =
                        (SnackbarContentLayout) inflater.inflate(R.layout.mtrl_layout_snackbar_include, targetParent, false);
            }

            // contentLayout is passed twice, as the content view and as the content-view callback
            // that SnackbarContentLayout implements.
            final Snackbar finalSnackbar = new Snackbar(context, targetParent, contentLayout, contentLayout);
            snackbar = finalSnackbar;

            // Set text.
            ((SnackbarContentLayout) finalSnackbar.view.getChildAt(0)).getMessageView().setText("An update has just been downloaded.");
            //set duration of Snackbar (-2: indefinite)
            finalSnackbar.duration = -2;
            // Set action.
            InstallClickListener onInstallClickListener = new InstallClickListener(4, this);
            // The action button sits in the same SnackbarContentLayout as the message, which is
            // the first child of the snackbar view.
            Button actionV = ((SnackbarContentLayout) finalSnackbar.view.getChildAt(0)).getActionView();
            if (TextUtils.isEmpty("INSTALL")) {
                actionV.setVisibility(View.GONE);
                actionV.setOnClickListener(null);
                finalSnackbar.hasAction = false;
            } else {
                finalSnackbar.hasAction = true;
                actionV.setVisibility(View.VISIBLE);
                actionV.setText("INSTALL");
                // ActionClickListener wraps onInstallClickListener together with this snackbar.
                actionV.setOnClickListener(new ActionClickListener(finalSnackbar, 0, onInstallClickListener));
            }
            //set color of the action text
            int color = getResources().getColor(android.R.color.holo_green_dark);
            ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView().setTextColor(color);
            SnackbarManager managerV = SnackbarManager.getInstance();
            int durationV = snackbar.duration;
            int finalDurationV;
            // A duration of -2 (indefinite) is kept. Otherwise, from Android 10 (Q) the
            // accessibility manager can lengthen the timeout based on content flags, adding the
            // controls flag when there is an action. On older versions, an action combined with
            // touch exploration makes the snackbar indefinite. With the -2 set above,
            // finalDurationV is -2.
            if (durationV == -2) {
                finalDurationV = -2;
            } else {
                finalDurationV =
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                                ? snackbar.accessibilityManager.getRecommendedTimeoutMillis(
                                durationV,
                                (snackbar.hasAction ? AccessibilityManager.FLAG_CONTENT_CONTROLS : 0)
                                        | AccessibilityManager.FLAG_CONTENT_ICONS
                                        | AccessibilityManager.FLAG_CONTENT_TEXT)
                                : (snackbar.hasAction && snackbar.accessibilityManager.isTouchExplorationEnabled())
                                ? -2
                                : durationV;
            }
            // The manager callback is what identifies this snackbar's record inside
            // SnackbarManager.
            SnackbarManager.Callback snackbarCallback = snackbar.managerCallback;
            // All record bookkeeping happens under managerV.lock so the current and queued records
            // change together.
            synchronized (managerV.lock) {
                if (managerV.isCurrentSnackbarLocked(snackbarCallback)) {
                    // Already the current record: update its duration and restart its timeout.
                    managerV.currentSnackbar.duration = finalDurationV;
                    // Pending messages for the record are cleared before rescheduling, so an
                    // earlier timeout cannot dismiss it under the old duration.
                    managerV.handler.removeCallbacksAndMessages(managerV.currentSnackbar);
                    managerV.scheduleTimeoutLocked(managerV.currentSnackbar);
                } else {
                    // Update the queued record for this callback or create a new one.
                    if ((managerV.nextSnackbar != null) && (snackbarCallback != null)
                            && managerV.nextSnackbar.callback.get() == snackbarCallback) {
                        managerV.nextSnackbar.duration = finalDurationV;
                    } else {
                        managerV.nextSnackbar = new SnackbarManager.SnackbarRecord(finalDurationV, snackbarCallback);
                    }
                    // If there is no current record, or it cannot be cancelled (4: replaced), the current
                    // record is dropped and the queued one is handed to showNextSnackbarLocked().
                    if ((managerV.currentSnackbar == null)
                            || !managerV.cancelSnackbarLocked(managerV.currentSnackbar, 4)) {
                        managerV.currentSnackbar = null;
                        managerV.showNextSnackbarLocked();
                    }
                }
            }
        } else {
            // Reached when the upward walk ended without finding a CoordinatorLayout or a
            // FrameLayout.
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view."
            );
        }
    }

}
