package com.hz.aoe.app.service.ui;

import com.hz.aoe.base.BaseActivity;

/**
 * Written by its own issue.
 */
public class ServiceActivity extends BaseActivity {
}
