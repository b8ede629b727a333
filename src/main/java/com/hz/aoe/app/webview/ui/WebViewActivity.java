package com.hz.aoe.app.webview.ui;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hz.aoe.R;
import com.hz.aoe.base.BaseActivity;

/**
 * Shows the web page given as the "url" extra. The toolbar's back and the back key close it.
 */
public class WebViewActivity extends BaseActivity {

    private WebView web_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        web_view = findViewById(R.id.web_view);
        // keeps links inside this page instead of handing them to a browser
        web_view.setWebViewClient(new WebViewClient());
        WebSettings settings = web_view.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        // Wide viewport with overview mode lays the page out at its own viewport width, then zooms
        // out to fit the screen.
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        // This loads only after the client and settings are set, so the first page already uses
        // them.
        web_view.loadUrl(getIntent().getStringExtra("url"));
    }
}
