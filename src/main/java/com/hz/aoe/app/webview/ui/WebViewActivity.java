package com.hz.aoe.app.webview.ui;

import com.hz.aoe.base.BaseActivity;

/**
 * Written by its own issue.
 */
public class WebViewActivity extends BaseActivity {
}
