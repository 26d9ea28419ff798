/*
 * start packs the URL and the title into the intent. onCreate builds a WebView as the whole
 * content, sets the title and loads the URL.
 */
package com.evratix.thinksnsplus.modules.settings.aboutus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a web page inside the app, with its title (empty: the page's own).
 */
public class CustomWEBActivity extends AppCompatActivity {
    public static final String KEY_URL = "url";
    public static final String KEY_TITLE = "title";

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, CustomWEBActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, title);
        // Without an activity context, the launch needs FLAG_ACTIVITY_NEW_TASK, or Android rejects
        // it.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // With a WebViewClient set, followed links load in this WebView instead of being passed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String title = getIntent().getStringExtra(KEY_TITLE);
        // A null or empty title leaves the activity's current title untouched.
        if (title != null && !title.isEmpty()) {
            setTitle(title);
        }
        webView.loadUrl(getIntent().getStringExtra(KEY_URL));
    }
}
