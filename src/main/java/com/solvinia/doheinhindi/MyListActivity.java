/*
 * Shows one collection as a vertical list. The asset named by the fileName extra is read whole and
 * split on the @abc@ marker, and each piece is wrapped with the collection title. A tap shows the
 * interstitial first when one is loaded and adSkipped is false, handing the tapped position to the
 * full-screen callback. Otherwise DetailActivity opens directly with the whole list and the
 * position. onCreate starts consent gathering and ad work, and the options menu depends on the
 * consent manager.
 */
package com.solvinia.doheinhindi;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.OnBackPressedDispatcher;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.solvinia.doheinhindi.model.DataObj;

import consent.ConsentManager;

import listeners.ResultListener;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.DispatcherCallback;

import app.handlers.InterstitialLoadCallback;
import app.handlers.FullScreenAdCallback;
import app.handlers.ListAdsRunnable;
import app.handlers.ListMenuItemListener;

import adapters.ItemAdapter;
import adapters.OnItemClickListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class MyListActivity extends AppCompatActivity implements OnItemClickListener {

    public static final int DEFAULT_INDEX = 0;
    public final AtomicBoolean adLoading = new AtomicBoolean(false);
    public InterstitialAd interstitialAd;
    public String[] stories;
    /**
     * Raw list of DataObj items, sent whole to DetailActivity through putParcelableArrayListExtra.
     */
    public ArrayList dataList;
    public int imageRes;
    public String fileName;
    public String titleName;
    /**
     * While true, taps skip the interstitial even if one is loaded.
     */
    public Boolean adSkipped = false;
    public InterstitialLoadCallback adLoadCallback;
    public ConsentManager consentManager;

    public final void openDetail(final int i) {
        final Intent intent = new Intent(this, DetailActivity.class);
        // Every entry is sent, and position picks out which one was tapped.
        intent.putParcelableArrayListExtra("mDataObjArrayList", dataList);
        intent.putExtra("titleName", titleName);
        intent.putExtra("imageName", imageRes);
        intent.putExtra("position", i);
        startActivity(intent);
    }

    @Override
    public final void onItemClick(int i) {
        // Needs both a loaded ad and adSkipped false. In that case openDetail is not called here;
        // the tapped index i goes to FullScreenAdCallback instead.
        if (interstitialAd != null && !adSkipped) {
            interstitialAd.show(this);
            interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this,i,1));
        } else {
            openDetail(i);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_list);
        Bundle bundle = getIntent().getExtras();
        fileName = bundle.getString("fileName");
        titleName = bundle.getString("titleName");
        imageRes = bundle.getInt("imageName");
        consentManager = ConsentManager.getInstance(MyListActivity.this);
        consentManager = ConsentManager.getInstance(getApplicationContext());
        consentManager.gatherConsent(
                this,
                new ResultListener(18,this)
        );
        AssetManager assetManager = getAssets();
        String str = null;
        try {
            // The whole file is read with a single read call into a buffer sized by available(),
            // and the bytes are decoded with the platform default charset.
            InputStream inputStream = assetManager.open(fileName);
            int size = inputStream.available();// file size
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            str = new String(buffer);
            // Splits on the literal @abc@. For example, "A@abc@B@abc@" yields two entries, A and
            // B, because split drops trailing empty strings; a file with no marker yields one
            // entry.
            stories = str.split("@abc@");
        } catch (IOException e) {
            e.printStackTrace();
        }
        final Toolbar toolbar = findViewById(R.id.appBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(titleName);
        toolbar.setTitleTextColor(Color.WHITE);
        dataList = new ArrayList();
        // Every DataObj gets the same collection title, so list items differ only in their text.
        for (String story : stories) {
            String title = titleName;
            DataObj dataObj = new DataObj(story, title);
            dataList.add(dataObj);
        }

        RecyclerView mRecyclerView = findViewById(R.id.my_recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager mLayoutManager;
        mLayoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        ItemAdapter mAdapter = new ItemAdapter(this, dataList, 2);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        // runOnUiThread runs the runnable at once when called on the UI thread, as it is here in
        // onCreate.
        runOnUiThread(new ListAdsRunnable(this,0));
        OnBackPressedDispatcher backDispatcher = getOnBackPressedDispatcher();
        DispatcherCallback backCallback = new DispatcherCallback(3, this, true);
        backDispatcher.addCallback(backCallback);
        adLoadCallback = new InterstitialLoadCallback(this,1);
    }



    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.action_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.action_more);
        // The action_more item is hidden unless the consent manager reports that privacy options
        // are required. onCreate has already started consent gathering by the time this runs.
        menuItem.setVisible(consentManager.isPrivacyOptionsRequired());
        return true;
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Any selected item opens the popup, anchored to the view whose id matches the item's id.
        View anchor = MyListActivity.this.findViewById(menuItem.getItemId());
        PopupMenu popupMenu = new PopupMenu(MyListActivity.this, anchor);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.popup_menu, popupMenu.getMenu());
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new ListMenuItemListener(this));
        return super.onOptionsItemSelected(menuItem);
    }

}
