/*
 * Hosts two settings actions: a manual update check through DownloadAPKUtil, and logout. Logout
 * runs in order: a confirm dialog, then the LoginOut request. On success, the session is reset
 * locally and the login screen replaces every open screen. On failure, the dialog closes with a
 * toast and the user stays signed in.
 */
package com.hz.aoe.app.my.ui;

import android.content.Intent;
import android.os.Bundle;

import com.hz.aoe.App;
import com.hz.aoe.R;
import com.hz.aoe.app.login.ui.LoginActivity;
import com.hz.aoe.app.my.dialog.LogoutDialog;
import com.hz.aoe.base.BaseActivity;
import com.hz.aoe.net.ApiSubscriber;
import com.hz.aoe.net.HttpResultCallback;
import com.hz.aoe.net.Request.BaseRequest;
import com.hz.aoe.net.RxApiService;
import com.hz.aoe.utils.DownloadAPKUtil;
import com.hz.aoe.utils.ToastUtil;
import com.hz.aoe.utils.Utils;

import io.reactivex.disposables.Disposable;

/**
 * Settings: check for update by hand, and log out.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        findViewById(R.id.tv_setting_update).setOnClickListener(v -> {
            // A fast second tap is dropped so that only one check runs.
            if (Utils.isFastDoubleClick()) {
                return;
            }
            // by hand: "up to date" is said too
            DownloadAPKUtil.checkVersionUpdate(activity, false, true);
        });
        findViewById(R.id.tv_setting_logout).setOnClickListener(v -> showLogoutDialog());
    }

    private void showLogoutDialog() {
        LogoutDialog dialog = new LogoutDialog(this, getString(R.string.logout_content));
        // The dialog is handed on so that both outcomes of the request can close it.
        dialog.setLogoutListener(() -> logout(dialog));
        dialog.show();
    }

    /**
     * Ends the session on the server, clears it here and opens the login screen on a new task.
     */
    private void logout(LogoutDialog dialog) {
        RxApiService.LoginOut(new BaseRequest(), new ApiSubscriber<>(this, new HttpResultCallback<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDis.add(d);
            }

            @Override
            public void onNext(String s) {
                // Local state is reset only after the server accepts the logout.
                dialog.dismiss();
                App.getAppController().reset();
                Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from the login
                // screen cannot reach screens of the ended session.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                // The session is left as it was, so the user can try again.
                dialog.dismiss();
                ToastUtil.showToastOfShort(e.getMessage());
            }
        }));
    }
}
