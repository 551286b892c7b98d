/*
 * Reads the whole asset on create, splits it on the separator, and pairs each even-index part as a
 * title with the following odd-index part as its story. The two arrays share indexes with the
 * adapter's items, so a tapped position picks the matching pair for the detail screen. The intent
 * must carry the titleName and image_name extras.
 */
package com.solvinia.doheinhindi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvinia.doheinhindi.model.DataObj;

import androidx.appcompat.app.AppCompatActivity;

import adapters.ItemAdapter;
import adapters.OnItemClickListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Lists the Chanakya Niti entries with the list's image: title and text pairs separated by "@abc@"
 * in the asset "chanakyaniti" ("fileName" is empty for this list). A tap opens the entry's detail.
 */
public class ChankyaNitiList extends AppCompatActivity implements OnItemClickListener {

    public static final String ASSET = "chanakyaniti";
    public String titleName;
    public int imageRes;
    public String[] titles;
    public String[] stories;

    @Override
    public final void onItemClick(int i) {
        Intent intent = new Intent(this, ChankyaDetailActivity.class);
        intent.putExtra("titleName", titleName);
        intent.putExtra("title", titles[i]);
        intent.putExtra("story", stories[i]);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_list);
        Bundle extras = getIntent().getExtras();
        titleName = extras.getString("titleName");
        // image_name is read as an int resource id and given to every item.
        imageRes = extras.getInt("image_name");
        // Starts empty, so a failed read leaves an empty list instead of a crash.
        String[] parts = new String[0];
        try {
            InputStream inputStream = getAssets().open(ASSET);
            // The buffer is sized from available() and filled by a single read call.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            parts = new String(buffer).split("@abc@");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Integer division drops an unpaired last part: 7 parts give 3 entries, and the text after
        // the last separator is not shown.
        titles = new String[parts.length / 2];
        stories = new String[parts.length / 2];
        ArrayList<DataObj> items = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            // Titles are trimmed for display; stories are kept as read, whitespace included.
            titles[i] = parts[2 * i].trim();
            stories[i] = parts[2 * i + 1];
            items.add(new DataObj(titles[i], imageRes));
        }

        Toolbar toolbar = findViewById(R.id.appBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(titleName);
        toolbar.setTitleTextColor(Color.WHITE);

        RecyclerView recyclerView = findViewById(R.id.my_recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
        ItemAdapter adapter = new ItemAdapter(this, items, 3);
        recyclerView.setAdapter(adapter);
        // The activity itself is the click listener, so a tap comes back to onItemClick with the
        // item's position.
        adapter.setOnItemClickListener(this);
    }
}
