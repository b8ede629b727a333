/*
 * Login screen. A login tap first fetches the server config, derives an app key from it and stores
 * it, then checks the typed account and password. If they pass, it sends a login request and opens
 * MainActivity. The login button stays disabled during this sequence and is re-enabled on request
 * errors and validation failures. Creating the screen while the app-wide update flag is 0 also
 * starts a version check, and two back presses within two seconds end the process.
 */
package com.hz.aoe.app.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hz.aoe.App;
import com.hz.aoe.MainActivity;
import com.hz.aoe.R;
import com.hz.aoe.base.BaseActivity;
import com.hz.aoe.bean.ConfigBean;
import com.hz.aoe.bean.UserBean;
import com.hz.aoe.net.ApiSubscriber;
import com.hz.aoe.net.HttpResultCallback;
import com.hz.aoe.net.Request.BaseRequest;
import com.hz.aoe.net.Request.LoginRequest;
import com.hz.aoe.net.RxApiService;
import com.hz.aoe.utils.LoginSuccessDelUtil;
import com.hz.aoe.utils.MD5Util;
import com.hz.aoe.utils.ToastUtil;
import com.hz.aoe.utils.Utils;

import io.reactivex.disposables.Disposable;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_login_account)
    EditText et_login_account;
    @BindView(R.id.et_login_password)
    EditText et_login_password;
    @BindView(R.id.tv_login)
    TextView tv_login;

    /**
     * Time of the last back press. Starting at 0 makes the first press always show the exit hint.
     */
    private long exitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOpenToolBar(false);
        setContentView(R.layout.activity_login);
        // Swipe-back is turned off, so this screen cannot be swiped away.
        getSwipeBackLayout().setEnableGesture(false);
        // The flag is set to 1 before the check, so later creations skip the version check while
        // the flag keeps that value.
        if (App.getAppController().isOpenUpdate() == 0) {
            App.getAppController().setOpenUpdate(1);
            checkVersion(this);
        }
    }

    @OnClick({R.id.iv_login_back, R.id.iv_login_signup, R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_login_back: // 返回
                finish();
                break;
            case R.id.iv_login_signup: // 注册
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Intent signup = new Intent(this, SignUpActivity.class);
                startActivity(signup);
                break;
            case R.id.tv_login: // 登录
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // Disabling the button here blocks further login taps until an error or validation
                // path calls setEnabled(true).
                setEnabled(false);

                // The config is fetched before every login attempt because decode needs its app
                // key before the credentials are sent.
                RxApiService.Config(new BaseRequest(), new ApiSubscriber<>(this, new HttpResultCallback<ConfigBean>() {
                    @Override
                    public void onError(Throwable e) {
                        setEnabled(true);
                        ToastUtil.showToastOfShort(e.getMessage());
                    }

                    @Override
                    public void onNext(ConfigBean configBean) {
                        decode(configBean);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                }));

                break;
        }
    }

    /**
     * Switches both the clickable state and the background between the two button drawables.
     */
    private void setEnabled(boolean isEnable) {
        if (isEnable) {
            tv_login.setEnabled(true);
            tv_login.setBackgroundResource(R.drawable.bg_66df91_r5);
        } else {
            tv_login.setEnabled(false);
            tv_login.setBackgroundResource(R.drawable.bg_btn_lightgray);
        }
    }

    private void decode(ConfigBean configBean) {
        // Takes characters 12 to 19 and 24 to 31 of the config's key, 16 characters in all, and
        // hashes them with MD5Util. The key must be at least 32 characters long or substring
        // throws.
        String appKeyTemp = configBean.getAppKey().substring(12, 20) + configBean.getAppKey().substring(24, 32);
        App.getAppController().setAppKey(MD5Util.hash(appKeyTemp));

        if (!App.getAppController().getAppKey() .isEmpty()) {
            App.getAppController().setConfigBean(configBean);

            String account = et_login_account.getText().toString();
            String password = et_login_password.getText().toString();
            // Account length is checked before trimming and must be 9 to 12 characters. A
            // 9-character account passes, while an 8- or 13-character one gets the user name
            // prompt.
            if (!TextUtils.isEmpty(account) && account.length() >= 9 && account.length() <= 12) {
                // The password needs at least 6 characters, also counted before trimming, so "
                // abcd" passes the check but is sent as abcd.
                if (TextUtils.isEmpty(password) || password.length() < 6) {
                    setEnabled(true);
                    ToastUtil.showToastOfShort(getString(R.string.please_enter_a_password));
                    return;
                }
                LoginRequest request = new LoginRequest();
                request.setAccount(account.trim());
                request.setPassword(password.trim());
                RxApiService.DoLogin(request, new ApiSubscriber<>(this, new HttpResultCallback<UserBean>() {
                    @Override
                    public void onError(Throwable e) {
                        setEnabled(true);
                        ToastUtil.showToastOfShort(e.getMessage());
                    }

                    @Override
                    public void onNext(UserBean userBean) {
                        LoginSuccessDelUtil.loginSuccessDel(activity, userBean);

                        App.getAppController().setUserInfo(userBean.getMember());
                        // MainActivity opens 500 ms after a successful login, and this activity
                        // finishes so it does not stay behind it.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                finish();
                            }
                        }, 500);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                }));
            } else {
                setEnabled(true);
                ToastUtil.showToastOfShort(getString(R.string.please_enter_a_user_name));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // If a second press comes 1500 ms after the hint, the app exits. If it comes 2500 ms
            // after, the hint shows again and the two-second window restarts.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.showToastOfShort(getString(R.string.agin_exit));
                exitTime = System.currentTimeMillis();
            } else {
                // App-wide start flags are reset before System.exit ends the whole process, not
                // just this activity.
                App.getAppController().setFirstStart(false);
                App.getAppController().setAppIsStart(0);
                System.exit(0);
            }
            // The back key is consumed here, so the default back handling never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
