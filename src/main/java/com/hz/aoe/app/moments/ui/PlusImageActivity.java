package com.hz.aoe.app.moments.ui;

import com.hz.aoe.base.BaseActivity;

/**
 * Written by its own issue.
 */
public class PlusImageActivity extends BaseActivity {
}
