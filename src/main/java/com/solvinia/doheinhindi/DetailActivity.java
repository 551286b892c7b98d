/*
 * Pages through a list of parcelable items passed by intent, showing one title at a time with a
 * page counter over a background image, and shows a banner ad sized to the screen width. onCreate
 * reads the list, start index, heading and background id, asks for consent information, shows the
 * starting page, and attaches handler objects to the buttons, passing this activity so they can
 * reach its public fields and methods such as showPage. loadBannerAd builds the ad view into its
 * container, and the pause, resume and destroy callbacks forward to that view once it exists.
 */
package com.solvinia.doheinhindi;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.solvinia.doheinhindi.model.DataObj;

import listeners.ResultListener;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.ActionClickListener;
import app.handlers.DetailLayoutListener;
import app.handlers.DetailNavClickListener;
import app.handlers.DetailStyleClickListener;
import app.handlers.TextStyleClickListener;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

public class DetailActivity extends AppCompatActivity {

    /**
     * Raw list of items from the intent, so each read casts back to DataObj, as showPage does.
     */
    public ArrayList dataObjects;

    public TextView statusText;
    public TextView remainingText;

    /**
     * Static, so its value outlives one activity instance; it is the fallback for the position
     * extra, which means a missing extra reuses the last index set by any instance, or -1 on first
     * launch.
     */
    public static int position = -1;
    public float textSize = 18;

    public int imageResId;
    public String titleName;
    public ConstraintLayout imageLayout;
    public Random random;

    public AdView adView;
    public FrameLayout adContainer;
    public ConsentInformation consentInformation;
    public final AtomicBoolean adRequested = new AtomicBoolean(false);
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * 22 drawable ids, so a valid index runs from 0 to 21.
     */
    public final int[] gradientBackgrounds = {
            R.drawable.bg_grident1,
            R.drawable.bg_grident2,
            R.drawable.bg_grident3,
            R.drawable.bg_grident4,
            R.drawable.bg_grident5,
            R.drawable.bg_grident6,
            R.drawable.bg_grident7,
            R.drawable.bg_grident8,
            R.drawable.bg_grident9,
            R.drawable.bg_grident10,
            R.drawable.bg_grident11,
            R.drawable.bg_grident12,
            R.drawable.bg_grident13,
            R.drawable.bg_grident14,
            R.drawable.bg_grident15,
            R.drawable.bg_grident16,
            R.drawable.bg_grident17,
            R.drawable.bg_grident18,
            R.drawable.bg_grident19,
            R.drawable.bg_grident20,
            R.drawable.bg_grident21,
            R.drawable.bg_grident22,
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        Bundle extras = this.getIntent().getExtras();
        dataObjects = getIntent().getParcelableArrayListExtra("mDataObjArrayList");
        titleName = getIntent().getStringExtra("titleName");
        // The index must lie within the list, because showPage reads it a few lines below.
        position = this.getIntent().getIntExtra("position", position);
        // getInt returns 0 when the key is absent; the value is used as the drawable id for the
        // image layout's background.
        imageResId = extras.getInt("imageName");
        random = new Random();

        ImageView imageViewBg = findViewById(R.id.imageView_bg);

        // Request consent information before ads are loaded.
        this.consentInformation = UserMessagingPlatform.getConsentInformation(getApplicationContext());
        // Kept in a field so the listener, which is given this activity, can reach it later.
        this.consentInformation.requestConsentInfoUpdate(this, new ResultListener(17, this));

        Toolbar toolbar = findViewById(R.id.appBar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(titleName);

        //for change title text color
        toolbar.setTitleTextColor(Color.WHITE);

        imageLayout = findViewById(R.id.constraintLayout_image);
        imageLayout.setBackgroundResource(imageResId);

        TextView bottomTitle = findViewById(R.id.tv_bottomTitle);
        bottomTitle.setText(titleName);

        statusText = findViewById(R.id.textView_status);
        remainingText = findViewById(R.id.remaining_dohe);

        // Needs statusText and remainingText assigned first, which is why it follows their
        // findViewById calls.
        showPage(position);

        LinearLayout backButtonLayout = findViewById(R.id.linearLayout_back_button);
        backButtonLayout.setOnClickListener(new DetailNavClickListener(this, 0));

        LinearLayout nextButtonLayout = findViewById(R.id.linearLayout_next_button);
        nextButtonLayout.setOnClickListener(new DetailNavClickListener(this, 1));

        ImageView imageButtonLayout = findViewById(R.id.ll_btn_background);
        imageButtonLayout.setOnClickListener(new DetailStyleClickListener(this, 0));

        ImageView btnGradient = findViewById(R.id.btn_gradient);
        // DetailNavClickListener is built with codes 0 to 3 across back, next, gradient and text
        // share, as DetailStyleClickListener is across its four buttons.
        btnGradient.setOnClickListener(new DetailNavClickListener(this, 2));

        ImageView italicNO = findViewById(R.id.textStyleItalic);
        ImageView italicYes = findViewById(R.id.textStyleItalicYes);
        // Both icons of a pair go to each handler, but the italic pair is passed yes-then-no and
        // the bold pair no-then-yes.
        italicNO.setOnClickListener(new TextStyleClickListener(this, italicYes, italicNO, 0));
        italicYes.setOnClickListener(new TextStyleClickListener(this, italicYes, italicNO, 1));

        ImageView boldNO = findViewById(R.id.textStyleBold);
        ImageView boldYES = findViewById(R.id.textStyleBoldYes);
        boldNO.setOnClickListener(new TextStyleClickListener(this, boldNO, boldYES, 2));
        boldYES.setOnClickListener(new TextStyleClickListener(this, boldNO, boldYES, 3));

        ImageView imageTextLayout = findViewById(R.id.btn_text_format);
        imageTextLayout.setOnClickListener(new DetailStyleClickListener(this, 1));

        ImageView btnTextSizeDecrease = findViewById(R.id.textSizeDecresse);
        btnTextSizeDecrease.setOnClickListener(new DetailStyleClickListener(this, 2));

        ImageView btnTextSizeIncrease = findViewById(R.id.textSizeIncresse);
        btnTextSizeIncrease.setOnClickListener(new DetailStyleClickListener(this, 3));

        ImageView imageShareLayout = findViewById(R.id.btn_share_with_text);
        imageShareLayout.setOnClickListener(new DetailNavClickListener(this, 3));

        ImageView shareImageButton = findViewById(R.id.btn_share_with_Image);
        // Set a click listener on the button
        shareImageButton.setOnClickListener(new ActionClickListener(this, 1, shareImageButton));

        adContainer = findViewById(R.id.ad_view_container);
        // Registered after adContainer is assigned, since loadBannerAd dereferences that field.
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new DetailLayoutListener(this, 0));

    }

    /**
     * Builds a fresh ad view on every call; removeAllViews first drops any earlier one so only the
     * new view stays in the container.
     */
    public final void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.setAdSize(getAdSize());

        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Initiate a generic request to load it with an ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;

        // On API level 30 and above the current window bounds replace the display width, so a
        // windowed or split-screen width is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            widthPixels = getWindowManager().getCurrentWindowMetrics().getBounds().width();
        }

        float density = displayMetrics.density;
        // Converts pixels to dp, truncating: 1080 pixels at density 2.625 gives 411.4, cast down
        // to 411.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    public final void showPage(int position) {
        // Throws IndexOutOfBoundsException unless position is between 0 and size minus 1.
        statusText.setText(((DataObj) dataObjects.get(position)).title);
        // The + operators run left to right, so 1 is added to the int before concatenation:
        // position 0 of 10 shows 1/10.
        remainingText.setText(position + 1 + "/" + dataObjects.size());
    }

    @Override
    public final void onDestroy() {
        // adView stays null until loadBannerAd runs, so each lifecycle hook checks it first; here
        // the ad is released before the superclass tears the activity down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Paused before the superclass call, while onResume resumes it after, mirroring the
        // lifecycle order.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
