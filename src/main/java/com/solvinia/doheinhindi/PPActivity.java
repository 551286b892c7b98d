/*
 * Shows a fixed HTML page, taken from a string resource, in a WebView under the activity's
 * toolbar.
 */
package com.solvinia.doheinhindi;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

public class PPActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ppactivity);

        Toolbar toolbar = findViewById(R.id.appbar);
        setSupportActionBar(toolbar);

        String text = getString(R.string.ppText);

        WebView webView = findViewById(R.id.webview);
        // With a null base URL the page loads as about:blank, so relative links in the text have
        // nothing to resolve against.
        webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
    }
}
