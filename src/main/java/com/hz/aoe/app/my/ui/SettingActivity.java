package com.hz.aoe.app.my.ui;

import com.hz.aoe.base.BaseActivity;

/**
 * Written by its own issue.
 */
public class SettingActivity extends BaseActivity {
}
