/*
 * Lists the entries of an asset file named in the launching intent and opens a detail screen for
 * the tapped one. onCreate reads the extras, starts consent gathering, and splits the asset into
 * parallel titles, subtitles and stories arrays. It then builds one DataObj per title for the
 * RecyclerView and registers itself as the adapter's click listener. A tap shows the loaded
 * interstitial unless ads are blocked; otherwise openDetail passes the title, story, position and
 * image id to PCDetailActivity.
 */
package com.solvinia.doheinhindi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.OnBackPressedDispatcher;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.solvinia.doheinhindi.model.DataObj;

import listeners.ResultListener;

import consent.ConsentManager;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.DispatcherCallback;

import app.handlers.InterstitialLoadCallback;
import app.handlers.FullScreenAdCallback;
import app.handlers.ListAdsRunnable;

import adapters.ItemAdapter;
import adapters.OnItemClickListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class PCListActivity extends AppCompatActivity implements OnItemClickListener {

    public int imageName;
    public static final int defaultIndex = 0;
    public String titleName;
    public String fileName;
    public String[] titles;
    public String[] stories;
    /**
     * Holds one DataObj per title in file order, so a list position equals the index into titles
     * and stories.
     */
    public ArrayList items;
    public ConsentManager consentInfo;
    /**
     * Starts null; while it is null, every tap goes straight to openDetail.
     */
    public InterstitialAd interstitialAd;
    public final AtomicBoolean adShown = new AtomicBoolean(false);
    public InterstitialLoadCallback adLoadCallback;
    /**
     * When true, taps skip the interstitial even if one is loaded.
     */
    public Boolean adBlocked = false;
    public String[] subtitles;

    @Override
    public final void onItemClick(int index) {
        // In this branch the index goes to the FullScreenAdCallback, not to openDetail, so this
        // method does not open the detail screen itself.
        if (interstitialAd != null && !adBlocked) {
            interstitialAd.show(PCListActivity.this);
            interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(PCListActivity.this, index, 2));
        } else {
            openDetail(index);
        }
    }

    /**
     * index must be valid for both titles and stories, or an ArrayIndexOutOfBoundsException is
     * thrown.
     */
    public final void openDetail(int index) {
        Intent intent = new Intent(this, PCDetailActivity.class);
        intent.putExtra("title", titles[index]);
        intent.putExtra("story", stories[index]);
        intent.putExtra("position", index);
        intent.putExtra("imageId", imageName);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pclist);

        Bundle extras = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, so the launching screen must
        // supply fileName, titleName and imageName.
        fileName= extras.getString("fileName");
        titleName= extras.getString("titleName");
        imageName = extras.getInt("imageName");
        extras.getInt("position", 0);
        {
            consentInfo = ConsentManager.getInstance(PCListActivity.this);
        }

        {
            consentInfo = ConsentManager.getInstance(getApplicationContext());

            consentInfo.gatherConsent(this, new ResultListener(20, this));
        }

        try {
            InputStream is = getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            // Each entry is stored as title, subtitle and story, separated by "@abc@"
            String str = new String(buffer);
            // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
            // Example: "T1@abc@S1@abc@B1@abc@T2@abc@S2@abc@B2" gives six parts and two entries.
            String[] lines = str.split("@abc@");
            int totalItems = lines.length / 3;

            titles = new String[totalItems];
            subtitles = new String[totalItems];
            stories = new String[totalItems];

            for (int i = 0; i < lines.length; i++) {
                // i % 3 picks the array and i / 3 picks the entry, so zero-based part 4 is the
                // subtitle of entry 1.
                switch (i % 3) {
                    case 0:
                        titles[i / 3] = lines[i];
                        break;
                    case 1:
                        subtitles[i / 3] = lines[i];
                        break;
                    case 2:
                        stories[i / 3] = lines[i];
                        break;
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        Toolbar toolbar = findViewById(R.id.appBar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(titleName);
        toolbar.setTitleTextColor(Color.WHITE);

        items = new ArrayList<>();
        for (String title : titles) {
            // Only the displayed title is trimmed; openDetail still sends the untrimmed text from
            // titles.
            title=title.trim();
            DataObj item = new DataObj(title, imageName);
            items.add(item);
        }

        RecyclerView recyclerView = findViewById(R.id.my_recyclerview);
        // Tells RecyclerView that item changes never alter its own size, so it can skip
        // re-measuring itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        ItemAdapter adapter = new ItemAdapter(this, items, 3);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        runOnUiThread(new ListAdsRunnable(this, 0));

        {
            OnBackPressedDispatcher backPressedDispatcher = getOnBackPressedDispatcher();
            DispatcherCallback callback = new DispatcherCallback(5, this, true);
            // Added without a lifecycle owner, so the callback stays registered until it is
            // removed.
            backPressedDispatcher.addCallback(callback);
        }

        adLoadCallback = new InterstitialLoadCallback(this, 2);
    }
}
