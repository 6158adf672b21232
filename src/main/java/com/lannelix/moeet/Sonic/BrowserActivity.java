/*
 * One WebView fills the screen. onCreate creates it and loads the page, onBackPressed walks its
 * history, and onDestroy frees it. The field is set in onCreate and used by the other two methods,
 * so it is valid only between onCreate and onDestroy.
 */
package com.lannelix.moeet.Sonic;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lannelix.moeet.R;

/**
 * A web page screen: loads the extra "param_url" (the agreement and privacy pages); links open in it
 * too, and Back goes back through its pages first.
 */
public class BrowserActivity extends AppCompatActivity {

    public static final String PARAM_URL = "param_url";
    public static final String PARAM_MODE = "param_mode";

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, WebView hands clicked links to another app; an empty client
        // keeps them in this view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(PARAM_URL));
    }

    @Override
    public void onBackPressed() {
        // Only when the history is empty does Back close the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy, and it must not be touched afterwards.
        webView.destroy();
        super.onDestroy();
    }
}
