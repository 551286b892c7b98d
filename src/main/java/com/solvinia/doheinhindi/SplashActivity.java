/*
 * Shows the splash screen with a countdown text and a zoom animation, starts consent gathering,
 * and then sets up ads. onCreate calls initAds right away when the ConsentManager reports it is
 * ready. Because initAds is public, other callers can also reach it; the started flag lets only
 * the first call set the request configuration and launch the startup thread.
 */
package com.solvinia.doheinhindi;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import listeners.ResultListener;

import consent.ConsentManager;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.SplashTimer;
import app.handlers.StartupRunnable;

import splash.SplashFlow;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

public class SplashActivity extends AppCompatActivity {

    public static final int defaultValue = 0;
    public ConsentManager consentInfo;
    public long startTime;
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final SplashFlow startupGate = new SplashFlow(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        TextView timer = findViewById(R.id.timer);
        new SplashTimer(this, timer).start();

        Animation animZoom = AnimationUtils.loadAnimation(this,R.anim.zoom);
        ImageView image = findViewById(R.id.ssImage);
        image.startAnimation(animZoom);

        {
            consentInfo = ConsentManager.getInstance(getApplicationContext());

            consentInfo.gatherConsent(this, new ResultListener(21, this));
        }

        if (consentInfo.isReady()) initAds();
    }

    public final void initAds() {
        // Runs only once, however often it is called
        if (started.getAndSet(true)) return;
        // setTestDeviceIds marks ad requests from the listed devices as test requests.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("B3EEABB8EE11C2BE770B684D95219ECB", "1DD6AD8C2EBB46B75C1FC09A6892C51F", "1A59ED51D0B4752362450C695B00DF76", "409CEFEF642B9B4702ADFD6F72487FE1", "3D30F7C574A8736FE21ED1777D385E4F"))
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        // The remaining startup work runs on a plain background Thread, off the main thread.
        new Thread(new StartupRunnable(this, 0)).start();
    }
}
