/*
 * Shows a single titled story taken from the title and story extras. Four TtsClickListener
 * instances, built with 0 to 3, handle the text-size buttons and the speech on and off buttons.
 * loadAd builds a banner sized to the window width, and a global-layout listener is attached to
 * its container in onCreate. The lifecycle methods stop and shut down TextToSpeech on pause, stop
 * and destroy, and pause, resume or destroy the banner along with the activity.
 */
package com.solvinia.doheinhindi;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.activity.OnBackPressedDispatcher;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import consent.ConsentManager;

import listeners.ResultListener;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.DispatcherCallback;

import app.handlers.DetailLayoutListener;
import app.handlers.TtsClickListener;

import java.util.concurrent.atomic.AtomicBoolean;

public class PCDetailActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public AdView adView;
    public FrameLayout adContainer;
    public final AtomicBoolean adLoaded = new AtomicBoolean(false);
    public final AtomicBoolean adRequested = new AtomicBoolean(false);

    public Button ttsButton,micOnButton, micOffButton;
    public TextView textViewHeader, textViewStory;
    public TextToSpeech tts;
    public String title,story ;
    public ConsentManager consentManager;
    public float smallTextSize = 18;
    public float largeTextSize = 22;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pcdetail);
        Bundle extras = getIntent().getExtras();
        // Both values are read straight from the intent. They must be present, because the trim()
        // calls below would throw on null.
        title = getIntent().getStringExtra("title");
        story = getIntent().getStringExtra("story");

        consentManager = ConsentManager.getInstance(getApplicationContext());
        consentManager.gatherConsent(
                this,
                new ResultListener(19,this)
        );
        final Toolbar toolbar = findViewById(R.id.appbar);
        setSupportActionBar(toolbar);
        Dialog myDialog = new Dialog(PCDetailActivity.this);
        micOnButton = findViewById(R.id.mic_on);
        micOffButton = findViewById(R.id.mic_off);
        ttsButton = findViewById(R.id.ttsConverting);
        textViewHeader = findViewById(R.id.textHeader);
        textViewStory = findViewById(R.id.textStory);
        ImageView textIncrease = findViewById(R.id.textIncrease);
        ImageView textDecrease = findViewById(R.id.textDecrease);
        textIncrease.setOnClickListener(new TtsClickListener(this, 0));
        textDecrease.setOnClickListener(new TtsClickListener(this, 1));
        textViewHeader.setText(title.trim());
        textViewStory.setText(story.trim());
        micOnButton.setOnClickListener(new TtsClickListener(this, 2));
        micOffButton.setOnClickListener(new TtsClickListener(this, 3));
        adContainer = findViewById(R.id.ad_view_container);

        // A global-layout listener fires on layout passes of the container's view tree, after the
        // container has a measured size.
        adContainer
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new DetailLayoutListener(this,1));
        OnBackPressedDispatcher backDispatcher = getOnBackPressedDispatcher();
        DispatcherCallback backCallback = new DispatcherCallback(4, this, true);
        backDispatcher.addCallback(backCallback);
    }

    public final void loadAd() {
        // Each call builds a new AdView and replaces whatever the container held before.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Anchored adaptive banner sized to the current window width in dp.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        // From Android 11 (R) the current window bounds are used, which can be narrower than the
        // display in multi-window mode. Older versions use the display metrics width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            widthPixels = getWindowManager().getCurrentWindowMetrics().getBounds().width();
        }
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                (int) (widthPixels / displayMetrics.density));
        adView.setAdSize(adSize);
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading runs in the background, and the banner appears in the container once an ad
        // arrives.
        adView.loadAd(adRequest);
    }

    @Override
    public final void onDestroy() {
        // stop() ends any utterance still playing before shutdown() releases the engine.
        if (tts != null){
            tts.stop();
            tts.shutdown();
        }
        // Destroys the banner before super.onDestroy tears down the activity.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onStop() {
        if (tts != null){
            tts.stop();
            tts.shutdown();
        }
        super.onStop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // adView stays null until loadAd has run, so there is nothing to resume before the first
        // banner exists.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public final void onPause() {
        if (tts != null){
            tts.stop();
            tts.shutdown();
        }
        // Pauses the banner only if loadAd has created one.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

}
