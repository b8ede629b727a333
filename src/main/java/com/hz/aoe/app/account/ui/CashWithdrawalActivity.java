package com.hz.aoe.app.account.ui;

import com.hz.aoe.base.BaseActivity;

/**
 * Written by its own issue.
 */
public class CashWithdrawalActivity extends BaseActivity {
}
