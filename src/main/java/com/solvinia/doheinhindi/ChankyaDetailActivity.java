/*
 * Shows one item passed in by intent extras: it reads a heading, a title and a body, puts the
 * heading in the toolbar and the trimmed title and body in two text views, then attaches a handler
 * object to each button. Every handler is given this activity, so its public fields (text sizes,
 * watermark layout, strings, random generator) are the state it shares with them. The two
 * text-size handlers also get both text views and differ only by code 0 or 1.
 */
package com.solvinia.doheinhindi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.AppCompatActivity;

import handlers.ChankyaClickListener;
import handlers.ChankyaShareClickListener;
import handlers.ChankyaTextSizeClickListener;

import java.util.Objects;
import java.util.Random;

public class ChankyaDetailActivity extends AppCompatActivity {
    /**
     * Public and mutable so the handlers holding this activity can read and update them.
     */
    public float textSize = 18;
    public float largeTextSize = 22;
    public static final int DEFAULT_INDEX = 0;

    public LinearLayout watermarkLayout;
    public String titleName, title, story;
    public Random random;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chankya_detail);

        Intent intent = getIntent();
        // All three extras come from the launching intent; title and story must be non-null, since
        // trim() is called on them straight away below.
        titleName = intent.getStringExtra("titleName");
        title = intent.getStringExtra("title");
        story = intent.getStringExtra("story");

        Toolbar toolbar = findViewById(R.id.appBar);
        setSupportActionBar(toolbar);
        // Throws straight away if getSupportActionBar() returns null, instead of failing later.
        Objects.requireNonNull(getSupportActionBar()).setTitle(titleName);

        //for change title text color
        toolbar.setTitleTextColor(Color.WHITE);

        TextView tvBottomTitle = findViewById(R.id.tv_bottomTitle);
        TextView tvBody = findViewById(R.id.textView_status);
        // The title is shown after a fixed escaped prefix and a dash, with its leading and
        // trailing whitespace dropped.
        tvBottomTitle.setText("\u091a\u093e\u0923\u0915\u094d\u092f \u0928\u0940\u0924\u093f - " + title.trim());
        tvBody.setText(story.trim());

        ConstraintLayout imageLayout = findViewById(R.id.constraintLayout_image);
        watermarkLayout = findViewById(R.id.linearLayout_watermark);

        random = new Random();

        LinearLayout btnShareText = findViewById(R.id.linearLayout_share_text);
        btnShareText.setOnClickListener(new ChankyaShareClickListener(6,this));

        LinearLayout btnCopy = findViewById(R.id.linearLayout_copy);
        // The same handler class is built with code 0 here and code 1 below for the background
        // button; the code is all that tells the two instances apart.
        btnCopy.setOnClickListener(new ChankyaClickListener(this, 0));

        LinearLayout btnTextSizeDecrease = findViewById(R.id.linearLayout_textSizeDecresse);
        btnTextSizeDecrease.setOnClickListener(new ChankyaTextSizeClickListener(this, tvBottomTitle, tvBody, 0));

        LinearLayout btnTextSizeIncrease = findViewById(R.id.linearLayout_textSizeIncresse);
        btnTextSizeIncrease.setOnClickListener(new ChankyaTextSizeClickListener(this, tvBottomTitle, tvBody, 1));

        LinearLayout btnBg = findViewById(R.id.linearLayout_btn_gradient);
        btnBg.setOnClickListener(new ChankyaClickListener(this, 1));
    }
}
