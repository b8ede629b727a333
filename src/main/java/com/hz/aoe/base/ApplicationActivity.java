package com.hz.aoe.base;

import android.app.ProgressDialog;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * Base of every screen with swipe back: owns the loading dialog.
 */
public class ApplicationActivity extends SwipeBackActivity {

    protected ProgressDialog progressDialog;

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
