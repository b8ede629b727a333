/*
 * Drives the registration screen: a slide-to-verify seek bar fetches a code from the RollRandom
 * endpoint under a random key, optional SMS verification sends a code and runs a 120-second
 * countdown, and the sign-up button validates the form before posting the account. The key and the
 * hashed code rCode from the slide step are reused by both the SMS request and the register
 * request, so the slide has to come first; isSeekBar records that it happened. Validation failures
 * and request errors re-enable the sign-up button, while success hands the returned user to
 * LoginSuccessDelUtil and opens MainActivity. The countdown lives in countSeconds and is stepped
 * once a second by MyHandler.
 */
package com.hz.aoe.app.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hz.aoe.App;
import com.hz.aoe.MainActivity;
import com.hz.aoe.R;
import com.hz.aoe.app.login.dialog.SignUpDialog;
import com.hz.aoe.base.BaseActivity;
import com.hz.aoe.bean.ArticleBean;
import com.hz.aoe.bean.RollRandomBean;
import com.hz.aoe.bean.UserBean;
import com.hz.aoe.net.ApiSubscriber;
import com.hz.aoe.net.HttpResultCallback;
import com.hz.aoe.net.Request.GetArticleRequest;
import com.hz.aoe.net.Request.RollRandomRequest;
import com.hz.aoe.net.Request.SendSmsRequest;
import com.hz.aoe.net.Request.SignUpRequest;
import com.hz.aoe.net.RxApiService;
import com.hz.aoe.utils.Constants;
import com.hz.aoe.utils.LoginSuccessDelUtil;
import com.hz.aoe.utils.MD5Util;
import com.hz.aoe.utils.ToastUtil;
import com.hz.aoe.utils.Utils;
import com.hz.aoe.widget.VerificationSeekBar;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.Random;

/*
 * 描    述：注册页面
 */
public class SignUpActivity extends BaseActivity {

    /**
     * Fields below are filled by SignUpActivity_ViewBinding, which looks each one up by its
     * resource id; after unbind they are null again.
     */
    @BindView(R.id.et_signup_account)
    EditText et_signup_account;
    @BindView(R.id.et_signup_password)
    EditText et_signup_password;
    @BindView(R.id.et_signup_password_again)
    EditText et_signup_password_again;
    @BindView(R.id.et_signup_invitation_code)
    EditText et_signup_invitation_code;
    @BindView(R.id.et_signup_pic_code)
    EditText et_signup_pic_code;
    @BindView(R.id.et_signup_sms_code)
    EditText et_signup_sms_code;
    @BindView(R.id.tv_pic_code)
    ImageView tv_pic_code;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.tv_signup_sms_btn)
    TextView tv_signup_sms_btn;
    @BindView(R.id.ll_sms_open)
    LinearLayout ll_sms_open;
    @BindView(R.id.sb_progress)
    VerificationSeekBar seekBar;
    @BindView(R.id.tv_success)
    TextView tv_success;
    @BindView(R.id.tv_sign_up)
    TextView tv_sign_up;

    /**
     * Set true when the seek bar is released at its maximum and gates both the SMS request and
     * registration; it is set at release time, before the RollRandom response has arrived.
     */
    private boolean isSeekBar;
    /**
     * Countdown state shared with MyHandler: 120 means idle and ready to send an SMS, any other
     * value means a countdown is running.
     */
    private int countSeconds = 120;
    /**
     * Drives the SMS countdown; it is created with this activity but holds it only weakly.
     */
    private final MyHandler mHandler = new MyHandler(this);

    /**
     * key is set when a slide completes and rCode only when the RollRandom response arrives; until
     * then each is null.
     */
    private String key, rCode, pCodeUrl;
    /**
     * 静态内部类
     */
    private static class MyHandler extends Handler {
        /**
         * Weak reference so pending delayed messages do not keep a finished activity from being
         * garbage-collected.
         */
        private final WeakReference<SignUpActivity> mActivity;

        public MyHandler(SignUpActivity activity) {
            mActivity = new WeakReference<SignUpActivity>(activity);
        }

            @Override
            public void handleMessage(Message msg) {

                // activity is null once collected, and tv_signup_sms_btn is null after the view
                // binding is cleared; either case stops the countdown without error.
                final SignUpActivity activity = mActivity.get();
                if (activity != null && activity.tv_signup_sms_btn != null) {
                    // Trace from 120: startCountBack shows 120, then each tick one second apart
                    // shows 119s, 118s, ... 0s; the tick after 0s resets to 120 and shows the
                    // resend text, which re-arms the SMS button.
                    if (activity.countSeconds > 0) {
                        activity.countSeconds--;
                        activity.tv_signup_sms_btn.setText(activity.countSeconds + "s");
                        activity.mHandler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        activity.countSeconds = 120;
                        activity.tv_signup_sms_btn.setText(activity.getString(R.string.agin_sent));
                    }

                }

            }
        }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOpenToolBar(false);
        setContentView(R.layout.activity_sign_up);
        initView();
    }

    private void initView() {

        isShowSuccess(false);
        //判断是否开启短信验证
        if (App.getAppController().getConfigBean().isPhoneNumberValidationEnabled()) {
            // When this row is hidden, registration does not require an SMS code, since the same
            // config flag is checked again in onClick.
            ll_sms_open.setVisibility(View.VISIBLE);
        } else {
            ll_sms_open.setVisibility(View.GONE);
        }

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Records whether the bar has ever been released at its maximum; once set false it
            // stays false for this listener.
            boolean isMax = true;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only a release exactly at the maximum counts as verified, and each such release
                // starts a new RollRandom request with a fresh key.
                if (seekBar.getProgress() == seekBar.getMax()) {
                    getPicCode();
                    isMax = false;
                }
                // Before any release at the maximum the bar snaps back to 0; after one, every
                // release pins it at 100 and keeps isSeekBar true.
                if (isMax) {
                    seekBar.setProgress(0);

                } else {
                    seekBar.setProgress(100);
                    isSeekBar = true;
                }
            }
        });
    }

    /**
     * The label is always made visible; true shows the success text in white, false shows the
     * swipe prompt in grey.
     */
    private void isShowSuccess(boolean isShow) {

        tv_success.setVisibility(View.VISIBLE);
        if (isShow) {
            tv_success.setText("success!");
            tv_success.setTextColor(getResources().getColor(R.color.white));
        } else {
            tv_success.setText("Swipe to the right to complete verification");
            tv_success.setTextColor(getResources().getColor(R.color.color_999999));
        }
    }

    /**
     * 获取图形验证码
     */
    private void getPicCode() {
        // Sum of the current time in ms and a random int in 0..899999998, turned into a decimal
        // string; for example a time of 1000 plus 5 gives "1005". Each slide replaces the key, so
        // later SMS and register requests use the latest one.
        key = String.valueOf(System.currentTimeMillis() + new Random().nextInt(899999999));

        RollRandomRequest rollRandomRequest = new RollRandomRequest();
        rollRandomRequest.setKey(key);
        RxApiService.RollRandom(rollRandomRequest, new ApiSubscriber<>(this, new HttpResultCallback<RollRandomBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RollRandomBean rollRandomBean) {
                isShowSuccess(true);
                // The returned code is kept only as MD5Util.hash of it in lowercase, and that is
                // what the SMS and register requests send as VCode.
                rCode = MD5Util.hash(rollRandomBean.getCode()).toLowerCase();
            }

            @Override
            public void onError(Throwable t) {
                ToastUtil.showToastOfShort(t.getMessage());
                // The prompt returns, while rCode keeps whatever value it had before.
                isShowSuccess(false);
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Single dispatcher for the five ids wired by the view binding; tv_pic_code has no case, so a
     * tap on it ends the switch without action.
     */
    @OnClick({R.id.iv_signup_back, R.id.tv_sign_up, R.id.tv_pic_code, R.id.tv_signup_sms_btn, R.id.tv_agree})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_signup_back:
                finish();
                break;
            case R.id.tv_sign_up:
                // Ignores a rapid repeat tap before the button gets disabled.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // The button stays disabled during validation and the request; every early return
                // and the error path re-enable it.
                setEnabled(false);
                String account = et_signup_account.getText().toString().trim();//账号
                String password = et_signup_password.getText().toString().trim();//密码
                String password_again = et_signup_password_again.getText().toString().trim();//再次确认密码
                String invitation_code = et_signup_invitation_code.getText().toString().trim();//邀请码
                String sms_code = et_signup_sms_code.getText().toString().trim();//短信验证码

                // Checks stop at the first failure, in this order: agreement box, account of
                // exactly 10 characters, both passwords at least 6 characters, passwords equal,
                // slide done, then an SMS code when SMS validation is on.
                if (cbCheck.isChecked()) {
                    if (account.length() != 10) {
                        ToastUtil.showToastOfShort(getString(R.string.enter_correct_number));
                        setEnabled(true);
                        return;
                    }

                    // The password fields were trimmed above, so leading or trailing spaces do not
                    // count toward the 6.
                    if (TextUtils.isEmpty(password) || password.length() < 6) {
                        ToastUtil.showToastOfShort(getString(R.string.password_must_last_6));
                        setEnabled(true);
                        return;
                    }
                    if (TextUtils.isEmpty(password_again) || password_again.length() < 6) {
                        ToastUtil.showToastOfShort(getString(R.string.password_must_last_6));
                        setEnabled(true);
                        return;
                    }
                    if (!password.equals(password_again)) {
                        ToastUtil.showToastOfShort(getString(R.string.two_password_inconsistent));
                        setEnabled(true);
                        return;
                    }
                    if (!isSeekBar){
                        ToastUtil.showToastOfShort("Swipe to the right to complete verification");
                        setEnabled(true);
                        return;

                    }
                    // Only emptiness of the SMS code is checked locally.
                    if (App.getAppController().getConfigBean().isPhoneNumberValidationEnabled() && TextUtils.isEmpty(sms_code)) {
                        ToastUtil.showToastOfShort("Please enter the SMS verification code");
                        setEnabled(true);
                        return;
                    }

                    //请求注册
                    SignUpRequest signUpRequest = new SignUpRequest();
                    // Both password copies go out, plus key and rCode from the latest slide; the
                    // invitation and SMS codes may be empty strings.
                    signUpRequest.setAccount(account);
                    signUpRequest.setPassword(password);
                    signUpRequest.setPassword2(password_again);
                    signUpRequest.setUserCode(invitation_code);
                    signUpRequest.setVCode(rCode);
                    signUpRequest.setSmsCode(sms_code);
                    signUpRequest.setKey(key);
                    RxApiService.Register(signUpRequest, new ApiSubscriber<>(this, new HttpResultCallback<UserBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(UserBean userBean) {
                            // The returned user goes to LoginSuccessDelUtil before MainActivity
                            // opens and this screen closes.
                            LoginSuccessDelUtil.loginSuccessDel(activity,userBean);

                            startActivity(new Intent(SignUpActivity.this, MainActivity.class));
                           finish();

                        }


                        @Override
                        public void onError(Throwable t) {
                            ToastUtil.showToastOfShort(t.getMessage());
                            setEnabled(true);
                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
                } else {
                    ToastUtil.showToastOfShort(getString(R.string.read_and_agree));
                    setEnabled(true);
                }
                break;
            case R.id.tv_signup_sms_btn:
                mHandler.postDelayed(sRunnable, countSeconds);
                // A value of 120 means no countdown is running; otherwise the tap only reports
                // that a code was already sent. The untrimmed account text is passed as the mobile
                // number.
                if (countSeconds == 120) {
                    //获取验证码
                    getSmsCode(et_signup_account.getText().toString(), isSeekBar);
                } else {
                    ToastUtil.showToastOfShort(getString(R.string.sms_verification_is_sent));
                }

                break;
            case R.id.tv_agree:
                // Fetches the agreement text on each tap and shows it in a dialog once it arrives.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                //显示用户协议
                getArticle();
                break;
        }
    }

    /**
     * Switches the click state and the background together, so the button's look matches whether
     * it responds.
     */
    private void setEnabled(boolean enabled) {
        if (enabled) {
            tv_sign_up.setEnabled(true);
            tv_sign_up.setBackgroundResource(R.drawable.bg_66df91_r5);
        } else {
            tv_sign_up.setEnabled(false);
            tv_sign_up.setBackgroundResource(R.drawable.bg_btn_lightgray);
        }
    }

    /**
     * 获取短信验证码
     *
     * @param mobileNo
     */
    private void getSmsCode(String mobileNo, boolean isSeekBar) {
        // An empty number is rejected first, then a missing slide; either case shows a toast and
        // sends nothing.
        if ("".equals(mobileNo)) {
            ToastUtil.showToastOfShort(getString(R.string.enter_your_mobile));
        } else {
            if (!isSeekBar){
                ToastUtil.showToastOfShort("Swipe to the right to complete verification");
                return;

            }
            requestVerifyCode(mobileNo, isSeekBar);
        }
    }

    /**
     * 发送验证码
     *
     * @param mobile
     * @param isSeekBar
     */
    private void requestVerifyCode(String mobile, boolean isSeekBar) {

        SendSmsRequest request = new SendSmsRequest();
        request.setMobileNo(mobile);
        //10：注册验证短信
        request.setSmsType(Constants.SmsType);
        request.setRegionCode(Constants.RegionCode);//91印度
        // Reuses key and rCode from the latest slide, tying this SMS request to that verification.
        request.setVCode(rCode);
        request.setKey(key);
        RxApiService.SendSms(request, new ApiSubscriber<>(this, new HttpResultCallback<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {

                // The countdown starts only after the send succeeds; on error countSeconds stays
                // at 120, so the button can be tapped again.
                startCountBack();
            }

            @Override
            public void onError(Throwable t) {
                ToastUtil.showToastOfShort(t.getMessage());
            }

            @Override
            public void onComplete() {

            }



        }));

    }

    private void startCountBack() {

        // Shows the starting value without the s suffix, then the first message ticks right away;
        // runOnUiThread keeps the text update on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_signup_sms_btn.setText(countSeconds + "");
                mHandler.sendEmptyMessage(0);
            }
        });

    }

    private static final Runnable sRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };



    //文本
    public void getArticle() {
        GetArticleRequest getArticleRequest = new GetArticleRequest();
        // Requests article type 0 with keyword UserAgreement; the returned title and remark fill
        // the dialog.
        getArticleRequest.setArticleType(0);
        getArticleRequest.setKeyword("UserAgreement");

        RxApiService.GetArticle(getArticleRequest,
                new ApiSubscriber<>(SignUpActivity.this, new HttpResultCallback<ArticleBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ArticleBean articleBean) {
                        showDialog(articleBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUtil.showToastOfShort(t.getMessage());

                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    private void showDialog(ArticleBean articleBean) {
        SignUpDialog signUpDialog = new SignUpDialog(this, articleBean.getTitle(), articleBean.getRemark());
        signUpDialog.show();
    }
}
