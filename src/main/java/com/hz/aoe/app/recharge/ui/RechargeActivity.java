package com.hz.aoe.app.recharge.ui;

import com.hz.aoe.base.BaseActivity;

/**
 * Written by its own issue.
 */
public class RechargeActivity extends BaseActivity {
}
